package ZendeLor.Util;

import ZendeLor.Navigation.anData;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

/**
 * The observer's last position, kept as two lines (B, then L) in the app's files.
 */
public class ConfigAppFiles {
    static final String POSITION_FILE = "position.txt";

    /**
     * {B, L} of the last saved position, or anData's while none is saved.
     */
    public static double[] readPositionFromFile(Context context) {
        File file = new File(context.getFilesDir(), POSITION_FILE);
        try {
            List<String> lines = Files.readAllLines(file.toPath());
            return new double[]{Double.parseDouble(lines.get(0)), Double.parseDouble(lines.get(1))};
        } catch (IOException e) {
            return new double[]{anData.B, anData.L};
        }
    }

    public static void savePosition(double B, double L, Context context) {
        try (FileWriter writer = new FileWriter(new File(context.getFilesDir(), POSITION_FILE))) {
            writer.write(B + "\n" + L + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
