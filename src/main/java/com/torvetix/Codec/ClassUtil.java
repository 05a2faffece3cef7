/*
 * Finds the concrete implementations of an interface by listing the class files in the interface's
 * own package and loading each one through the interface's class loader. getClassNames scans every
 * classpath root that holds the package, whether a directory or a jar. getAllClassByInterface then
 * keeps only classes that are assignable to the interface and are neither interfaces nor abstract.
 * Subpackages are not searched, and errors are logged instead of thrown, so the result can be
 * partial or empty.
 */
package com.torvetix.Codec;

import java.io.File;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ClassUtil {

    /**
     * 取得接口所在包中实现该接口的所有类(不含接口与抽象类)
     *
     * @param c 接口
     * @return 返回实现类列表
     */
    public static ArrayList<Class> getAllClassByInterface(Class c) {
        ArrayList<Class> result = new ArrayList<>();
        for (String className : getClassNames(c.getPackage().getName(), c.getClassLoader())) {
            try {
                // False loads the class without running its static initializers, so classes that
                // are scanned and then discarded cause no side effects.
                Class classz = Class.forName(className, false, c.getClassLoader());
                // isAssignableFrom is also true for the interface itself, hence the isInterface
                // check.
                if (c.isAssignableFrom(classz) && !classz.isInterface()
                        && !Modifier.isAbstract(classz.getModifiers())) {
                    result.add(classz);
                }
            } catch (ClassNotFoundException ex) {
                Logger.getLogger(ClassUtil.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        return result;
    }

    /**
     * 扫描类路径(目录或jar包)，取得包中所有类名
     *
     * @param packageName 包名
     * @param loader      类加载器
     * @return 返回类的全名列表
     */
    private static List<String> getClassNames(String packageName, ClassLoader loader) {
        List<String> names = new ArrayList<>();
        String path = packageName.replace('.', '/');
        try {
            Enumeration<URL> urls = loader.getResources(path);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    // Only direct children are listed, and a nested directory does not end in
                    // .class. If the URL is not a readable directory, listFiles returns null and
                    // the exception goes to the catch below.
                    for (File file : new File(url.toURI()).listFiles()) {
                        String fileName = file.getName();
                        if (fileName.endsWith(".class")) {
                            // Strips the six characters of ".class", so Foo.class in package a.b
                            // becomes a.b.Foo.
                            names.add(packageName + "." + fileName.substring(0, fileName.length() - 6));
                        }
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    Enumeration<JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) {
                        String entryName = entries.nextElement().getName();
                        // With path com/torvetix/Codec, com/torvetix/Codec/AESCipher.class passes,
                        // com/torvetix/Codec/sub/X.class fails because a slash follows index
                        // path.length()+1, and the directory entry fails the .class test.
                        if (entryName.startsWith(path + "/") && entryName.endsWith(".class")
                                && entryName.indexOf('/', path.length() + 1) < 0) {
                            names.add(entryName.substring(0, entryName.length() - 6).replace('/', '.'));
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // One failing URL stops the whole scan, but the names already collected are still
            // returned.
            Logger.getLogger(ClassUtil.class.getName()).log(Level.SEVERE, null, ex);
        }
        return names;
    }
}
