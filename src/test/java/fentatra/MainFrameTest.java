/*
 * Drives the whole program through java.awt.Robot. Each test resets con/, data/ and examples/ and
 * starts the program with MainFrame.main. It then clicks buttons, drags on the panel and the
 * slider, and checks screen pixels, text fields and the records in the base files. Windows are
 * found by polling, input goes through real mouse events followed by waitForIdle, and text is set
 * on the event thread. Exceptions thrown on any thread are kept in failed, which close asserts is
 * null after disposing every window.
 */
package fentatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import network_package.NNet;
import network_package.NNetTest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Each job of the program, started as MainFrame.main starts it and driven on the screen.
 * Runs in target/scratch, whose con/, data/ and examples/ the tests fill.
 */
public class MainFrameTest {

    /**
     * Points for draw as x,y pairs in panel coordinates: down from (60,40) to (60,170), then right
     * to (160,170).
     */
    private static final int[] L = {60, 40, 60, 170, 160, 170};
    /**
     * One polyline per row, learned in order under L, V, Z, O and N; the second row is drawn again
     * for auto_identify.
     */
    private static final int[][] SHAPES = {L,
        {40, 40, 105, 170, 170, 40},
        {40, 40, 170, 40, 40, 170, 170, 170},
        {50, 40, 160, 40, 160, 170, 50, 170, 50, 40},
        {50, 170, 50, 40, 160, 170, 160, 40}};
    private Robot robot;
    private MainFrame frame;
    //what a job threw on the event thread
    private Throwable failed;

    @Before
    public void start() throws Exception {
        robot = new Robot();
        robot.setAutoDelay(10);
        // A default handler also receives exceptions from the event thread, which the test thread
        // never sees; close fails the test if one was recorded.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> failed = e);
        // Each run empties the three folders, then writes a base path, an empty key file and an
        // empty base, so no test sees another's samples.
        for (String dir : new String[]{"con", "data", "examples"}) {
            new File(dir).mkdirs();
            for (File f : new File(dir).listFiles()) {
                f.delete();
            }
        }
        write("con/start.db.txt", "data/chars.txt");
        write("con/user.txt", "");
        write("data/chars.txt", "");
    }

    private void start_program() throws Exception {
        // main only queues the build and returns, so window polls until the frame is showing.
        MainFrame.main(new String[0]);
        frame = window(MainFrame.class);
    }

    @After
    public void close() throws Exception {
        // Windows are disposed before the check, so a failure still leaves no window behind for
        // the next test.
        SwingUtilities.invokeAndWait(() -> Arrays.stream(Window.getWindows()).forEach(Window::dispose));
        assertEquals(null, failed);
    }

    @Test
    public void drawing_is_thickened_identified_learned_erased_and_cleared() throws Exception {
        start_program();
        draw(L);
        // Ink is counted before and after thicken, so the drawing on the panel must grow when the
        // slider moves.
        int thin = ink();
        thicken(5);
        assertTrue(ink() > thin);
        click(button(frame, "Identify"));
        // With an empty base, Identify leaves the text pane empty.
        assertEquals("", frame.jTextPane1.getText());
        type(frame.jTextField1, "L");
        click(button(frame, "Learn"));
        assertEquals(1, records("data/chars.txt").length);

        click(button(frame, "Clear"));
        draw(L);
        thicken(5);
        click(button(frame, "Identify"));
        assertEquals("L", frame.jTextPane1.getText());
        // Learning the same drawing with an empty name must add no record.
        type(frame.jTextField1, "");
        click(button(frame, "Learn"));
        assertEquals(1, records("data/chars.txt").length);

        click(button(frame, "Clear"));
        // A horizontal line across the panel, erased by ten-pixel drags from x 20 to 190 that
        // reach past both of its ends.
        draw(30, 100, 180, 100);
        click(button(frame, "Pen / eraser"));
        //short drags, since the eraser clears a square where each drag event lands and merged events leave gaps
        for (int x = 20; x < 190; x += 10) {
            draw(x, 100, x + 10, 100);
        }
        assertEquals(0, ink());
        click(button(frame, "Pen / eraser"));
        draw(L);
        // A candidate label is given text by hand so that Clear can be seen to empty it.
        SwingUtilities.invokeAndWait(() -> frame.jLabel8.setText("x"));
        click(button(frame, "Clear"));
        assertEquals(0, ink());
        assertEquals("", frame.jLabel8.getText());
    }

    @Test
    public void auto_identify_offers_five_names_and_learns_a_chosen_one() throws Exception {
        start_program();
        String names = "LVZON";
        for (int i = 0; i < SHAPES.length; i++) {
            click(button(frame, "Clear"));
            draw(SHAPES[i]);
            thicken(5);
            click(button(frame, "Identify"));
            type(frame.jTextField1, names.substring(i, i + 1));
            click(button(frame, "Learn"));
        }
        click(button(frame, "Clear"));
        draw(SHAPES[1]);
        thicken(5);
        click(button(frame, "Auto identify"));
        String[] offered = {frame.jLabel8.getText(), frame.jLabel9.getText(), frame.jLabel1.getText(), frame.jLabel10.getText(), frame.jLabel11.getText()};
        assertEquals("V", offered[0]);
        // All five learned names must be offered, with V, whose shape is drawn again, in the top
        // label.
        assertEquals(new HashSet<>(Arrays.asList("L", "V", "Z", "O", "N")), new HashSet<>(Arrays.asList(offered)));
        // Clicking the top label learns the drawing once more, so a sixth record appears whose
        // name holds 86, the character code of V.
        click(frame.jLabel8);
        String[] records = records("data/chars.txt");
        assertEquals(6, records.length);
        assertTrue(records[5].startsWith("{ name: 86 "));
    }

    @Test
    public void open_image_paints_it_at_the_panel_centre() throws Exception {
        start_program();
        // Five full black columns plus 20 cells give 5*30+20 = 170 black pixels. The image must
        // appear with its top-left at panel (90,90), since 90+30+90 = 210, the panel size.
        BufferedImage img = NNetTest.columns(3, 8, 20);
        ImageIO.write(img, "png", new File("examples/1.png"));
        open("examples/1.png");
        BufferedImage panel = capture();
        for (int x = 0; x < 30; x++) {
            for (int y = 0; y < 30; y++) {
                // Compares only whiteness; getRGB gives -1 for opaque white.
                assertEquals(img.getRGB(x, y) == -1, panel.getRGB(90 + x, 90 + y) == -1);
            }
        }
        assertEquals(5 * 30 + 20, ink());
        //a file that is no image throws nothing (failed is checked after each test)
        open("con/start.db.txt");
    }

    private void open(String path) throws Exception {
        click(button(frame, "Open image"));
        // The chooser is the dialog's first content component. The dialog is moved beside the
        // frame so that it does not cover the panel that capture reads.
        JDialog dialog = window(JDialog.class);
        JFileChooser chooser = (JFileChooser) dialog.getContentPane().getComponent(0);
        SwingUtilities.invokeAndWait(() -> dialog.setLocation(frame.getWidth() + 10, 0));
        robot.waitForIdle();
        SwingUtilities.invokeAndWait(() -> {
            // The file is chosen and approved on the event thread, so nothing is typed into the
            // chooser.
            chooser.setSelectedFile(new File(path).getAbsoluteFile());
            chooser.approveSelection();
        });
        robot.waitForIdle();
    }

    @Test
    public void test_reads_the_examples_in_number_order() throws Exception {
        NNet net = new NNet();
        // Two samples are learned before the program starts, from the same images that are then
        // saved as examples.
        net.take_apart_img_learn(NNetTest.columns(0, 6, 0), "1");
        net.take_apart_img_learn(NNetTest.columns(20, 26, 0), "2");
        ImageIO.write(NNetTest.columns(20, 26, 0), "png", new File("examples/2.png"));
        // The files are written out of number order, and 1.png and 4.png hold the same image, so
        // the expected "121" follows the numbers in the names.
        ImageIO.write(NNetTest.columns(0, 6, 0), "png", new File("examples/1.png"));
        //3.png is no image: it is skipped and 4.png is still read
        write("examples/3.png", "text");
        ImageIO.write(NNetTest.columns(0, 6, 0), "png", new File("examples/4.png"));
        start_program();
        click(button(frame, "Test"));
        assertEquals("121", frame.jTextPane1.getText());
    }

    @Test
    public void samples_are_filtered_counted_and_deleted_behind_the_password() throws Exception {
        NNet net = new NNet();
        // The base gets A, B, A in that order, so a search for A lists base positions 0 and 2.
        net.take_apart_img_learn(NNetTest.columns(0, 6, 0), "A");
        net.take_apart_img_learn(NNetTest.columns(20, 26, 0), "B");
        net.take_apart_img_learn(NNetTest.columns(0, 7, 0), "A");
        write("con/user.txt", "8fe4c11451281c094a6578e6ddbf5eed");
        start_program();
        click(button(frame, "Samples"));
        Samples samples = window(Samples.class);
        type(samples.jTextField1, "A");
        click(button(samples, "Find"));
        assertEquals(2, samples.jList1.getModel().getSize());
        assertEquals("2", samples.jLabel1.getText());
        assertEquals(new HashSet<>(Arrays.asList("Cheracter: A, repetition: 2", "Cheracter: B, repetition: 1")),
                new HashSet<>(Arrays.asList(samples.jList2.getModel().getElementAt(0), samples.jList2.getModel().getElementAt(1))));

        // Row 1 is the second A, at base position 2; after its deletion the records left are A,
        // then B.
        SwingUtilities.invokeAndWait(() -> samples.jList1.setSelectedIndex(1));
        click(button(samples, "Delete"));
        AuthorizationFrame password = window(AuthorizationFrame.class);
        type(password.jPasswordField1, "wrong");
        click(button(password, "OK"));
        // A wrong password keeps the dialog open and leaves the base at three records.
        assertTrue(password.isShowing());
        assertEquals("Wrong password", password.jLabel1.getText());
        assertEquals(3, records("data/chars.txt").length);

        type(password.jPasswordField1, "pw");
        click(button(password, "OK"));
        String[] records = records("data/chars.txt");
        assertEquals(2, records.length);
        assertTrue(records[0].startsWith("{ name: 65 ") && records[1].startsWith("{ name: 66 "));
        assertEquals(1, samples.jList1.getModel().getSize());
        assertEquals(2, samples.jList2.getModel().getSize());
    }

    @Test
    public void settings_load_another_base_and_change_the_password() throws Exception {
        NNet net = new NNet();
        // This NNet writes its sample to data/other.txt, the base that the settings then switch
        // to.
        net.set_path("data/other.txt");
        net.take_apart_img_learn(NNetTest.columns(0, 6, 0), "B");
        start_program();
        click(button(frame, "Settings"));
        Setting settings = window(Setting.class);
        // The files field shows each name in data/ between "| " and " |".
        assertTrue(settings.jTextField2.getText().contains("| other.txt |"));
        assertEquals("data/chars.txt", settings.jTextField1.getText());
        type(settings.jTextField1, "data/other.txt");
        // The box is ticked, so Apply sends separator 1 along with the new path.
        click(settings.jCheckBox1);
        click(button(settings, "Apply"));
        assertEquals("data/other.txt", read("con/start.db.txt"));
        // A samples window opened after Apply counts the single sample of the new base.
        frame.actions.show_samples_frame();
        assertEquals("1", window(Samples.class).jLabel1.getText());
        // The samples window can cover the settings, and clicks are real screen clicks, so the
        // settings are brought to the front.
        settings.toFront();

        // A wrong old password must leave con/user.txt unchanged.
        type(settings.jPasswordField1, "old");
        type(settings.jPasswordField2, "pw");
        click(button(settings, "Change"));
        assertEquals("", read("con/user.txt"));
        // The second attempt, with a different old password, must write the new key to
        // con/user.txt.
        type(settings.jPasswordField1, "");
        click(button(settings, "Change"));
        assertEquals("8fe4c11451281c094a6578e6ddbf5eed", read("con/user.txt"));
    }

    /**
     * Polls up to 100 times, 100 ms apart, for a showing window of the given type. getWindows also
     * returns hidden and disposed windows, so isShowing is checked as well.
     */
    private <T extends Window> T window(Class<T> type) throws Exception {
        for (int i = 0; i < 100; i++) {
            robot.waitForIdle();
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing()) {
                    return type.cast(w);
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    /**
     * Depth-first search through nested containers by button text; it returns the first match, or
     * null when none is found.
     */
    private static JButton button(Container container, String text) {
        for (Component c : container.getComponents()) {
            if (c instanceof JButton && text.equals(((JButton) c).getText())) {
                return (JButton) c;
            }
            JButton inner = c instanceof Container ? button((Container) c, text) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * Presses and releases at the component's centre on the real screen, so the component has to
     * be showing and not covered.
     */
    private void click(Component c) {
        Point p = c.getLocationOnScreen();
        robot.mouseMove(p.x + c.getWidth() / 2, p.y + c.getHeight() / 2);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        robot.waitForIdle();
    }

    /**
     * Text is set directly on the event thread, so no key events or action events fire.
     */
    private void type(JTextComponent field, String text) throws Exception {
        SwingUtilities.invokeAndWait(() -> field.setText(text));
    }

    //presses at the first point, drags through the others and releases, in panel coordinates
    private void draw(int... xy) {
        Point o = frame.jPanel1.getLocationOnScreen();
        robot.mouseMove(o.x + xy[0], o.y + xy[1]);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        for (int i = 2; i < xy.length; i += 2) {
            // Each segment is split into 20 moves with integer division; for example, from x 60 to
            // 160 each move is 5 px.
            for (int s = 1; s <= 20; s++) {
                robot.mouseMove(o.x + xy[i - 2] + (xy[i] - xy[i - 2]) * s / 20, o.y + xy[i - 1] + (xy[i + 1] - xy[i - 1]) * s / 20);
                //the first drag only starts the line, so it is handled before later drags can merge into it
                if (i == 2 && s == 1) {
                    robot.waitForIdle();
                }
            }
        }
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        robot.waitForIdle();
    }

    //drags the slider's knob from 0 until it shows value
    private void thicken(int value) throws Exception {
        Point o = frame.jSlider1.getLocationOnScreen();
        // Presses near the left end of the slider, 8 px down, and moves right one pixel at a time
        // until the value reaches the target or the slider's width runs out; the assert then
        // catches a knob that never got there.
        int x = o.x + frame.jSlider1.getInsets().left + 4;
        robot.mouseMove(x, o.y + 8);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        while (frame.jSlider1.getValue() < value && x < o.x + frame.jSlider1.getWidth()) {
            robot.mouseMove(++x, o.y + 8);
            Thread.sleep(10);
        }
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        robot.waitForIdle();
        assertEquals(value, frame.jSlider1.getValue());
    }

    /**
     * Reads the real screen pixels, so anything lying over the panel shows up in the result.
     */
    private BufferedImage capture() {
        robot.waitForIdle();
        return robot.createScreenCapture(new Rectangle(frame.jPanel1.getLocationOnScreen(), frame.jPanel1.getSize()));
    }

    //pixels on the panel that are not white
    private int ink() {
        BufferedImage panel = capture();
        int ink = 0;
        for (int x = 0; x < panel.getWidth(); x++) {
            for (int y = 0; y < panel.getHeight(); y++) {
                // Any pixel that is not opaque white (-1) counts as ink.
                ink += panel.getRGB(x, y) == -1 ? 0 : 1;
            }
        }
        return ink;
    }

    private static String[] records(String path) throws Exception {
        String base = read(path);
        // Records are split at a space that follows "}", so "{ a } { b }" gives two records and an
        // empty file gives none.
        return base.isEmpty() ? new String[0] : base.split("(?<=\\}) ");
    }

    private static String read(String path) throws Exception {
        return new String(Files.readAllBytes(Paths.get(path)), "UTF-8");
    }

    /**
     * Creates or overwrites the file; no parent folders are made.
     */
    private static void write(String path, String txt) throws Exception {
        Files.write(Paths.get(path), txt.getBytes("UTF-8"));
    }
}
