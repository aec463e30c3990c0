/*
 * Wraps byte arrays in two reversible layers keyed by a byte array. crypt1 chains each byte with
 * the previous output byte and a cycling key byte. async1 buries the result between 7 random
 * leading bytes, a length byte and random trailing bytes. crypt2 applies crypt1 then async1 to
 * encrypt, and the reverse to decrypt, with action 1 meaning encrypt and 2 decrypt. Any other
 * action, a null argument or an exception yields null, and exceptions are passed to Error.Add.
 */
package de.galtato.lib.jfc.sec;

import de.galtato.lib.jfc.common.Array;
import de.galtato.lib.jfc.common.UnsignedByte;

import java.security.SecureRandom;

public final class Encryption {
	// Methoden
	private byte[] async1(int parAction, byte[] parSrc) {
		// Encrypted layout: bytes 0 to 6 random, byte 7 the padding count, then the data, then
		// that many random bytes; e.g. 10 data bytes with byte 7 read as 3 give 7 + 1 + 10 + 3 =
		// 21 bytes.
		int i = 0;
		byte[] tempDest = null;
		byte[] ba = null;
		try {

			// Parameter pruefen
			if (parSrc == null)
				return null;

			if (parAction == 1) { // Verschlüsseln
				// 7 Zufallsbytes voranstellen
				tempDest = new byte[8 + parSrc.length];
				ba = new byte[7];
				SecureRandom r = new SecureRandom();
				r.nextBytes(ba);
				System.arraycopy(ba, 0, tempDest, 0, ba.length);

				// 1 Byte = Länge der nachfolgenden Zufallsbytes
				i = parSrc.length % 255;
				ba = new byte[1];
				// The length byte is random, shifted by the data length mod 255, and its unsigned
				// value 0 to 255 sets how many random bytes follow the data.
				r.nextBytes(ba);
				// Zufallswert um die Datenlänge verschieben
				ba[0] = (byte) (ba[0] + ((byte) i));
				// als vorzeichenlose Länge übernehmen
				i = new UnsignedByte(ba[0]).intValue();
				System.arraycopy(ba, 0, tempDest, 7, ba.length);

				// Daten direkt dahinter
				System.arraycopy(parSrc, 0, tempDest, 8, parSrc.length);

				// i = Länge (in byte(s)) der restlichen Zufallszeichen
				ba = new byte[i];
				r.nextBytes(ba);
				i = tempDest.length;
				tempDest = Array.ReDim(tempDest, i + ba.length);
				System.arraycopy(ba, 0, tempDest, i, ba.length);
				return tempDest;

			} else if (parAction == 2) { // Entschlüsseln
				// With 21 bytes and byte 7 read as 3, i becomes 11 and 21 - 11 = 10 data bytes are
				// copied from offset 8; input shorter than 8 bytes throws and yields null.
				i = new UnsignedByte(parSrc[7]).intValue() + 8;
				i = parSrc.length - i;
				tempDest = new byte[i];
				System.arraycopy(parSrc, 8, tempDest, 0, i);
				return tempDest;
			} else
				return null;
		} catch (Exception e) {
			de.galtato.lib.jfc.common.Error.Add(e);
			return null;
		}
	}

	/**
	 * Renders parCount secure random bytes as signed decimals joined by ", ", e.g. "12, -7, 100"
	 * for 3. A count of 0 gives an empty string, and a negative count throws
	 * NegativeArraySizeException to the caller.
	 */
	public static final String CreateSecRndString(int parCount) {
		int i = 0;
		byte[] ba = new byte[parCount];
		StringBuffer sb = new StringBuffer("");
		SecureRandom sr = new SecureRandom();

		sr.nextBytes(ba);

		for (i = 0; i < parCount; i++) {
			sb.append(ba[i]);
			if (i < parCount - 1)
				sb.append(", ");
		}

		return sb.toString();
	}

	/**
	 * Each output byte is (plain + previous output byte) cut to a byte and XORed with the next key
	 * byte; the first previous byte is a random offset stored at index 0, so the output is one
	 * byte longer. For plain 31, offset 1 and key byte 5: 32 XOR 5 = 37; decrypting, 37 XOR 5 = 32
	 * and 32 - 1 = 31.
	 */
	private byte[] crypt1(int parAction, byte[] parKey, byte[] parSrc) {
		int i = 0;
		int keyPos = 0;
		int keyLen = 0;
		int srcPos = 0;
		byte srcByte = 0;
		byte srcByteTemp = 0;
		byte encOffset = 0;
		byte[] tempDest = null;
		try {
			// Parameter pruefen
			if (parKey == null)
				return null;
			if (parSrc == null)
				return null;

			keyLen = parKey.length;

			if (parAction == 1) { // Verschlüsseln
				tempDest = new byte[parSrc.length + 1];

				// Zufälliger Startoffset, wird als erstes Byte abgelegt
				SecureRandom rnd = new SecureRandom();
				// Scales a Gaussian sample by 10000, keeps the signed remainder modulo 255 and
				// adds 1; e.g. 0.0123 gives 123 + 1 = 124. The byte cast keeps only the low 8 bits
				// of the integer part.
				double d = rnd.nextGaussian();
				d *= 10000;
				d %= 255;
				d += 1;
				encOffset = (byte) d;
				tempDest[0] = encOffset;

				// verschlüsseln
				for (srcPos = 0; srcPos < parSrc.length; srcPos++) {
					// Verschlüssle Byte 0
					i = parSrc[srcPos] + encOffset; // unsignedbyte ->
													//31(0001.1111) + 1 ->
													// 32 (0010.0000)
					srcByte = (byte) i;
					srcByte = (byte) (srcByte ^ parKey[keyPos]);
					tempDest[srcPos + 1] = srcByte;
					encOffset = srcByte;

					// The key index wraps at the key's end, so a 3-byte key is applied at
					// positions 0, 1, 2, 0 and so on; an empty key throws on the first data byte
					// and yields null.
					if (keyPos < keyLen - 1)
						keyPos++;
					else
						keyPos = 0; // Key-Ende = von vorne
				}
				return tempDest;

			} else if (parAction == 2) { // Entschlüsseln
				// Empty input gives a negative array size, which throws and yields null.
				tempDest = new byte[parSrc.length - 1];
				encOffset = parSrc[0];

				// Entschlüsseln
				for (srcPos = 1; srcPos < parSrc.length; srcPos++) {
					srcByte = parSrc[srcPos];
					// Entschlüssle Byte 1
					i = srcByte;
					i = i ^ parKey[keyPos];
					i = i - encOffset;
					srcByteTemp = (byte) i;
					tempDest[srcPos - 1] = srcByteTemp;
					// The next step subtracts the ciphertext byte just read, not the recovered
					// one, matching encryption's use of its own output.
					encOffset = srcByte;

					if (keyPos < keyLen - 1)
						keyPos++;
					else
						keyPos = 0; // Key-Ende = von vorne
				}
				return tempDest;

			} else
				return null;
		} catch (Exception e) {
			de.galtato.lib.jfc.common.Error.Add(e);
			return null;
		}
	}

	/**
	 * Encrypting n bytes gives n + 1 bytes from crypt1, then n + 9 plus 0 to 255 padding bytes
	 * from async1. A null from async1 on decrypt makes crypt1 return null.
	 */
	public byte[] crypt2(int parAction, byte[] parKey, byte[] parSrc) {
		byte[] tempDest = null;
		try {
			// Parameter pruefen
			if (parKey == null)
				return null;
			if (parSrc == null)
				return null;

			// Daten verschlüsseln
			if (parAction == 1) {
				// Verschlüsseln Kette:
				// 1 crypt1
				// 2 async1
				tempDest = crypt1(1, parKey, parSrc);
				tempDest = async1(1, tempDest);
				return tempDest;

			} else if (parAction == 2) { // Entschlüsseln
				// Entschlüsseln Kette:
				// 1 async1
				// 2 crypt1
				tempDest = async1(2, parSrc);
				tempDest = crypt1(2, parKey, tempDest);
				return tempDest;
			} else
				return null;
		} catch (Exception e) {
			de.galtato.lib.jfc.common.Error.Add(e);
			return null;
		}
	}

	/**
	 * Returns parKeyLen bytes from a SecureRandom constructed with parKeyGen as seed; a length
	 * below 1 or a null seed returns null.
	 */
	public byte[] generateKey(byte[] parKeyGen, int parKeyLen) {
		try {
			// Parameterprüfung
			if (parKeyLen < 1)
				return null;
			if (parKeyGen == null)
				return null;

			byte[] newKey = null;
			newKey = new byte[parKeyLen];

			SecureRandom sr = null;
			sr = new SecureRandom(parKeyGen);
			sr.nextBytes(newKey);
			return newKey;

		} catch (Exception e) {
			de.galtato.lib.jfc.common.Error.Add(e);
			return null;
		}
	}
}
