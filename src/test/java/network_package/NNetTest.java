/*
 * Checks NNet directly on 30x30 images built by columns. A base written to file must load back the
 * same with separator 0 and with 1, and a drawing is named only when more than 600 cells match.
 * The five-name ranking must put the closest name first and leave nothing that changes a later
 * identify. base gives each test its own emptied file in data/.
 */
package network_package;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;

import org.junit.Test;

public class NNetTest {

    //30x30 white image with the columns from..to-1 black, and cells more black cells in column to
    public static BufferedImage columns(int from, int to, int cells) {
        BufferedImage img = new BufferedImage(30, 30, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 30; x++) {
            for (int y = 0; y < 30; y++) {
                // For example, columns(10, 20, 3) inks columns 10 to 19 and cells 0 to 2 of column
                // 20: 303 black cells.
                boolean ink = (x >= from && x < to) || (x == to && y < cells);
                img.setRGB(x, y, ink ? Color.BLACK.getRGB() : Color.WHITE.getRGB());
            }
        }
        return img;
    }

    private static NNet base(String path) {
        new File("data").mkdirs();
        // Deleting the file first lets each test start with no samples, whatever ran before.
        new File(path).delete();
        NNet net = new NNet();
        net.set_path(path);
        return net;
    }

    @Test
    public void a_written_base_loads_back_the_same_through_both_loaders() {
        NNet net = base("data/written.txt");
        net.take_apart_img_learn(columns(0, 5, 0), "A");
        net.take_apart_img_learn(columns(10, 20, 3), "B");
        net.write_all_to_file();
        for (int separator = 0; separator < 2; separator++) {
            NNet loaded = new NNet();
            loaded.set_path("data/written.txt");
            loaded.set_separator(separator);
            loaded.load_characters_base();
            assertEquals(2, loaded.get_numb_of_characters());
            for (int i = 0; i < 2; i++) {
                assertEquals(net.get_character_name(i), loaded.get_character_name(i));
                assertArrayEquals(net.get_character_img(i), loaded.get_character_img(i));
            }
        }
    }

    @Test
    public void a_sample_is_named_only_when_more_than_600_cells_match() {
        NNet net = base("data/threshold.txt");
        // With an empty base, take_apart_img answers with the string "null".
        assertEquals("null", net.take_apart_img(columns(0, 0, 0)));
        // The sample learned here is the all-white image.
        net.take_apart_img_learn(columns(0, 0, 0), "A");
        //299 black cells against a white sample: 601 match
        assertEquals("A", net.take_apart_img(columns(0, 9, 29)));
        //300 black cells: 600 match
        assertEquals("null", net.take_apart_img(columns(0, 10, 0)));
    }

    @Test
    public void auto_identify_leaves_no_score_for_the_next_identify() {
        NNet net = base("data/auto.txt");
        for (int k = 0; k < 5; k++) {
            net.take_apart_img_learn(columns(6 * k, 6 * k + 6, 0), String.valueOf((char) ('A' + k)));
        }
        // Sample k holds columns 6k to 6k+5. The drawing equals E's sample, so E comes first and A
        // to D follow in learned order.
        assertArrayEquals(new String[]{"E", "A", "B", "C", "D"}, net.take_apart_img_auto(columns(24, 30, 0)));
        assertEquals("A", net.take_apart_img(columns(0, 6, 0)));
        //with fewer than five names the slots left stay empty, and no score is left either
        NNet few = base("data/few.txt");
        few.take_apart_img_learn(columns(0, 6, 0), "A");
        assertArrayEquals(new String[]{"A", "", "", "", ""}, few.take_apart_img_auto(columns(0, 6, 0)));
        // This drawing and the only sample differ in all 900 cells, so "null" is expected.
        assertEquals("null", few.take_apart_img(columns(6, 30, 0)));
    }
}
