/*
 * Tests the BamboocloudFacade entry points, which pick an algorithm by name. They check round
 * trips, fixed ciphertext and digest vectors, the results for unknown names and wrong-length keys,
 * and that ClassUtil finds the cipher implementations when the classes come from a jar. The fixed
 * vectors pin the exact bytes produced, so any change to key handling, mode, padding or text
 * encoding makes them fail.
 */
package com.torvetix.Codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.Test;

public class BamboocloudFacadeTest {

    /**
     * Six ASCII bytes plus two three-byte characters give 12 UTF-8 bytes, so multi-byte handling
     * is exercised within a single block.
     */
    private static final String TEXT = "hello,您好";
    /**
     * Sixteen ASCII characters, so its UTF-8 bytes form exactly a 128-bit key.
     */
    private static final String KEY = "1234567812345678";
    private static final String SENTENCE = "今天真高兴！去吃麻辣烫吧。";

    @Test
    public void aesRoundTripsWithAnyPasswordAndFailsWithAnother() {
        String encrypted = BamboocloudFacade.encrypt(SENTENCE, "123456", "AES");
        assertEquals(SENTENCE, BamboocloudFacade.decrypt(encrypted, "123456", "AES"));
        // A different password derives a different key, so decryption either fails with null or
        // gives other text; assertNotEquals accepts both.
        assertNotEquals(SENTENCE, BamboocloudFacade.decrypt(encrypted, "654321", "AES"));
    }

    @Test
    public void aesNetMatchesCSharpVectorAndRoundTrips() {
        // Twenty-four Base64 characters stand for 16 bytes, the 12 bytes of TEXT padded to one
        // block.
        assertEquals("KB2KDajyBrg9nWXEolcuMw==", BamboocloudFacade.encrypt(TEXT, KEY, "AESNET"));
        assertEquals(TEXT, BamboocloudFacade.decrypt("KB2KDajyBrg9nWXEolcuMw==", KEY, "AESNET"));
    }

    @Test
    public void sm4MatchesVectorAndRoundTrips() {
        assertEquals("Y5Y9gkddl1l61ymG/Akn4w==", BamboocloudFacade.encrypt(TEXT, KEY, "SM4"));
        assertEquals(TEXT, BamboocloudFacade.decrypt("Y5Y9gkddl1l61ymG/Akn4w==", KEY, "SM4"));
    }

    @Test
    public void signaturesMatchVectorsAndVerify() {
        // The hex lengths follow the digest sizes: 32 characters for MD5's 16 bytes and 64 for
        // SM3's 32 bytes.
        String md5 = "900150983cd24fb0d6963f7d28e17f72";
        String sm3 = "66c7f0f462eeedd9d1f2d46bdc10e4e24167c4875cf2f7a2297da02b8f4ba8e0";
        assertEquals(md5, BamboocloudFacade.signature("abc", "MD5"));
        assertEquals(sm3, BamboocloudFacade.signature("abc", "SM3"));
        assertTrue(BamboocloudFacade.verify(md5, "abc", "MD5"));
        assertFalse(BamboocloudFacade.verify(md5, "abd", "MD5"));
        assertTrue(BamboocloudFacade.verify(sm3, "abc", "SM3"));
        assertFalse(BamboocloudFacade.verify(sm3, "abd", "SM3"));
    }

    @Test
    public void unknownAlgorithmGivesEmptyAndFalse() {
        // An unknown name is expected to give an empty string, unlike the null that a failing
        // cipher gives in the next test.
        assertEquals("", BamboocloudFacade.encrypt(TEXT, KEY, "DES"));
        assertEquals("", BamboocloudFacade.decrypt(TEXT, KEY, "DES"));
        assertEquals("", BamboocloudFacade.signature(TEXT, "SHA1"));
        assertFalse(BamboocloudFacade.verify("", TEXT, "SHA1"));
    }

    @Test
    public void keyOfWrongLengthGivesNull() {
        // "123456" is 6 bytes, not the 16 the fixed-key algorithms take, so null is expected.
        // Plain AES is left out because it derives a key from any password.
        assertNull(BamboocloudFacade.encrypt(TEXT, "123456", "AESNET"));
        assertNull(BamboocloudFacade.encrypt(TEXT, "123456", "SM4"));
        assertNull(BamboocloudFacade.decrypt("Y5Y9gkddl1l61ymG/Akn4w==", "123456", "SM4"));
    }

    @Test
    public void classUtilFindsImplementationsInsideAJar() throws Exception {
        // The compiled main classes must sit in a directory, since listFiles is called on it
        // below.
        File classes = new File(BamboocloudCipher.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        File jar = File.createTempFile("security", ".jar");
        jar.deleteOnExit();
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
            // getResources in getClassNames looks the package path up among the jar entries, so
            // the directory entries are written as well.
            for (String dir : new String[]{"com/", "com/torvetix/", "com/torvetix/Codec/"}) {
                out.putNextEntry(new JarEntry(dir));
            }
            for (File file : new File(classes, "com/torvetix/Codec").listFiles()) {
                out.putNextEntry(new JarEntry("com/torvetix/Codec/" + file.getName()));
                out.write(Files.readAllBytes(file.toPath()));
            }
        }
        // A null parent stops delegation to the application class path, so both types load from
        // the jar and the jar branch of getClassNames runs. Reflection is needed because these
        // classes differ from the test's own.
        try (URLClassLoader loader = new URLClassLoader(new URL[]{jar.toURI().toURL()}, null)) {
            Class<?> cipher = loader.loadClass(BamboocloudCipher.class.getName());
            List<?> found = (List<?>) loader.loadClass(ClassUtil.class.getName())
                    .getMethod("getAllClassByInterface", Class.class).invoke(null, cipher);
            List<String> names = new ArrayList<>();
            for (Object classz : found) {
                names.add(((Class<?>) classz).getSimpleName());
            }
            // Sorting makes the comparison independent of the order in which the entries were
            // written.
            names.sort(null);
            assertEquals("[AESCipher, AESNETCipher, Sm4Cipher]", names.toString());
        }
    }
}
