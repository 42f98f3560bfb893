/*
 * Encrypts or decrypts a file in place with AES: encrypt makes a fresh 256-bit key and rewrites
 * the file as that serialized key followed by ciphertext, and decrypt reads the key back from the
 * front and rewrites the file as plaintext.
 */
package com.renmera.air.Utils.FileManager;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class Security {
   public void encrypt(String filename) throws Exception {
      KeyGenerator keyGen = KeyGenerator.getInstance("AES");
      keyGen.init(256);
      SecretKey key = keyGen.generateKey();
      Cipher cipher = Cipher.getInstance("AES");
      cipher.init(Cipher.ENCRYPT_MODE, key);

      // The content must be read before the FileOutputStream opens, since opening it truncates the
      // file to zero bytes.
      byte[] content = readAll(filename);
      try (FileOutputStream fos = new FileOutputStream(filename)) {
         // the key is written ahead of the encrypted content; the object stream stays open so fos is not closed
         new ObjectOutputStream(fos).writeObject(key);
         try (ByteArrayInputStream fis = new ByteArrayInputStream(content);
              CipherOutputStream cos = new CipherOutputStream(fos, cipher)) {
            byte[] buffer = new byte[4096];
            int byteCount;
            while ((byteCount = fis.read(buffer)) != -1) {
               cos.write(buffer, 0, byteCount);
            }
         }
      }
   }

   // java.nio.file needs API 26; the app runs from API 21.
   private static byte[] readAll(String filename) throws Exception {
      // The long length is cast to int, so the file must fit one array.
      byte[] content = new byte[(int) new File(filename).length()];
      try (DataInputStream in = new DataInputStream(new FileInputStream(filename))) {
         in.readFully(content);
      }
      return content;
   }

   public void decrypt(String filename) throws Exception {
      try (ByteArrayInputStream fis = new ByteArrayInputStream(readAll(filename))) {
         // A failure here or in the cast throws before the file is opened for writing, so the
         // original bytes stay unchanged.
         SecretKey key = (SecretKey) new ObjectInputStream(fis).readObject();
         Cipher cipher = Cipher.getInstance("AES");
         cipher.init(Cipher.DECRYPT_MODE, key);
         try (FileOutputStream fos = new FileOutputStream(filename);
              CipherInputStream cis = new CipherInputStream(fis, cipher)) {
            byte[] buffer = new byte[4096];
            int byteCount;
            while ((byteCount = cis.read(buffer)) != -1) {
               fos.write(buffer, 0, byteCount);
            }
         }
      }
   }
}
