package com.selmeria.livetextbooksgujstd10.securities;

import com.selmeria.livetextbooksgujstd10.BuildConfig;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of downloaded files. args[0] is the file read, args[1] the file written (it may
 * be the same file; it is replaced only when the whole file is done), args[2] is not read, and
 * args[3] the pass phrase, the app's own when null. The encrypted file starts with its random IV.
 */
public class AES4all {

    private static final String PASS_PHRASE = BuildConfig.APPLICATION_ID;
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    public void mainEncrypt(String[] args) throws Exception {
        crypt(Cipher.ENCRYPT_MODE, args);
    }

    public void mainDecrypt(String[] args) throws Exception {
        crypt(Cipher.DECRYPT_MODE, args);
    }

    private void crypt(int mode, String[] args) throws Exception {
        File part = new File(args[1] + ".part");
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        byte[] iv = new byte[16];
        try (InputStream in = new FileInputStream(args[0]);
             OutputStream out = new FileOutputStream(part)) {
            if (mode == Cipher.ENCRYPT_MODE) {
                new SecureRandom().nextBytes(iv);
                out.write(iv);
            } else {
                new DataInputStream(in).readFully(iv);
            }
            cipher.init(mode, key(args[3]), new IvParameterSpec(iv));
            OutputStream cipherOut = new CipherOutputStream(out, cipher);
            byte[] buffer = new byte[64 * 1024];
            for (int n; (n = in.read(buffer)) != -1; ) {
                cipherOut.write(buffer, 0, n);
            }
            cipherOut.close();
        }
        if (!part.renameTo(new File(args[1]))) {
            throw new IOException("Cannot write " + args[1]);
        }
    }

    /**
     * AES-128 key: the first 16 bytes of the pass phrase's SHA-256.
     */
    private SecretKeySpec key(String passPhrase) throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest((passPhrase != null ? passPhrase : PASS_PHRASE).getBytes("UTF-8"));
        return new SecretKeySpec(Arrays.copyOf(hash, 16), "AES");
    }
}
