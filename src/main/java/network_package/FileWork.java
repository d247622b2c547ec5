package network_package;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Reads and writes the text files of the program: the symbol base and the files in con/.
 */
public class FileWork {

    private static FileWork instance;

    public static FileWork getInstance() {
        if (instance == null) {
            instance = new FileWork();
        }
        return instance;
    }

    /**
     * Returns the whole file as one string, its lines joined with nothing between them, and ""
     * when the file is missing.
     */
    public String read_in_line(String path) {
        try {
            return String.join("", Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8));
        } catch (IOException ex) {
            return "";
        }
    }

    //appends txt to the file
    public void write(String path, String txt) {
        save(path, txt, StandardOpenOption.APPEND);
    }

    //replaces the content of the file with txt
    public void rewrite(String path, String txt) {
        save(path, txt, StandardOpenOption.TRUNCATE_EXISTING);
    }

    private void save(String path, String txt, StandardOpenOption option) {
        try {
            Files.write(Paths.get(path), txt.getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.WRITE, option);
        } catch (IOException ex) {
            Logger.getLogger(FileWork.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
