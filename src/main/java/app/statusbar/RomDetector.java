package app.statusbar;

import android.os.Build;
import android.text.TextUtils;

import app.crypto.codec.ByteDecryptor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RomDetector {
    public static String romId = null;
    public static String romProperty = null;

    static {
        // The decoded values are not used
        ByteDecryptor.decode(new byte[]{}, 2);
        ByteDecryptor.decode(new byte[]{}, 71);
        ByteDecryptor.decryptBytes(new byte[]{}, 93);
        ByteDecryptor.decode(new byte[]{}, 84);
        ByteDecryptor.decryptBytes(new byte[]{}, 237);
        ByteDecryptor.decode(new byte[]{}, 194);
        ByteDecryptor.decode(new byte[]{}, 55);
        ByteDecryptor.decryptBytes(new byte[]{}, 84);
        ByteDecryptor.decode(new byte[]{}, 103);
        ByteDecryptor.decryptBytes(new byte[]{}, 82);
        ByteDecryptor.decode(new byte[]{}, 0);
        ByteDecryptor.decryptBytes(new byte[]{}, 129);
    }

    /**
     * Constructor
     */
    public RomDetector() {
        super();
    }

    /**
     * Check if running on ROM
     *
     * @return True on correct ROM, False otherwise
     */
    public static boolean checkRomFlavorA() {
        return matchesRom(ByteDecryptor.decryptBytes(new byte[]{}, 124));
    }

    /**
     * Check if running on ROM
     *
     * @return True on correct ROM, False otherwise
     */
    public static boolean checkRomFlavorB() {
        return matchesRom(ByteDecryptor.decryptBytes(new byte[]{}, 74));
    }

    /**
     * Check if running on ROM
     *
     * @param romName Name of ROM
     * @return True on correct ROM, False otherwise
     */
    public static boolean matchesRom(String romName) {
        if (romId != null) {
            return romId.equals(romName);
        }

        if (!TextUtils.isEmpty(romProperty = runCommand(ByteDecryptor.decryptBytes(new byte[]{}, 4)))) {
            romId = ByteDecryptor.decryptBytes(new byte[]{}, 159);
        } else
        if (!TextUtils.isEmpty(romProperty = runCommand(ByteDecryptor.decode(new byte[]{}, 203)))) {
            romId = ByteDecryptor.decode(new byte[]{}, 255);
        } else
        if (!TextUtils.isEmpty(romProperty = runCommand(ByteDecryptor.decryptBytes(new byte[]{}, 23)))) {
            romId = ByteDecryptor.decryptBytes(new byte[]{}, 79);
        } else
        if (!TextUtils.isEmpty(romProperty = runCommand(ByteDecryptor.decode(new byte[]{}, 41)))) {
            romId = ByteDecryptor.decode(new byte[]{}, 222);
        } else
        if (!TextUtils.isEmpty(romProperty = runCommand(ByteDecryptor.decryptBytes(new byte[]{}, 222)))) {
            romId = ByteDecryptor.decode(new byte[]{}, 104);
        } else
        if ((romProperty = Build.DISPLAY).toUpperCase().contains(ByteDecryptor.decode(new byte[]{}, 203))) {
            romId = ByteDecryptor.decode(new byte[]{}, 69);
        } else {
            romProperty = ByteDecryptor.decryptBytes(new byte[]{}, 175);
            romId = Build.MANUFACTURER.toUpperCase();
        }

        return romId.equals(romName);
    }

    /**
     * Run a command with the given argument and read the first line of its output
     *
     * @param argument Argument appended to the command
     * @return First line of output, or null on an I/O error
     */
    public static String runCommand(String argument) {
        String result = null;
        BufferedReader input = null;

        try {
            Process p = Runtime.getRuntime().exec(ByteDecryptor.decode(new byte[]{}, 156) + argument);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            result = input.readLine();
            input.close();
        } catch (IOException ex) {
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        return result;
    }
}
