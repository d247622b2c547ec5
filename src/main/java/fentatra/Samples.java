/*
 * Lists the stored samples in a window. The Find button, or Enter in the name field, asks
 * Actions.change_characters_list to refill the list model it was given. That call returns the
 * mapping from list rows to positions in characters, which show_sample uses to draw the selected
 * sample as 30x30 cells of 5 pixels. Delete only opens the password dialog. The removal happens
 * later in delete(), which removes the sample through Actions and then has Actions rebuild both
 * the sample list and the per-symbol count list.
 */
package fentatra;

import java.awt.Color;
import java.awt.Graphics;
import java.util.ArrayList;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import network_package.Character;

/**
 * The samples window: the samples of the base, filtered by name, the repetitions of each symbol,
 * a preview of the selected sample and its deletion behind the password.
 */
public class Samples extends JFrame {

    /**
     * show_sample looks up samples in this list by the positions held in indexes, not by list row.
     */
    private ArrayList characters;
    private Actions actions;
    private DefaultListModel listModel;
    private DefaultListModel listModelNumber;
    //list position -> position in the base
    private ArrayList indexes = new ArrayList();
    JList jList1 = new JList();
    JList jList2 = new JList();
    JTextField jTextField1 = new JTextField();
    JLabel jLabel1 = new JLabel("0");
    private JPanel jPanel1 = new JPanel();

    public Samples(ArrayList characters, Actions actions, DefaultListModel listModel, DefaultListModel listModelNumber) {
        this.characters = characters;
        this.actions = actions;
        this.listModel = listModel;
        this.listModelNumber = listModelNumber;
        initComponents();
    }

    private void initComponents() {
        setTitle("Samples");
        getContentPane().setLayout(null);
        getContentPane().setPreferredSize(new java.awt.Dimension(560, 280));

        jTextField1.setBounds(10, 10, 60, 25);
        // Enter in the field and the Find button run the same search.
        jTextField1.addActionListener(evt -> find());
        getContentPane().add(jTextField1);
        JButton find = new JButton("Find");
        find.setBounds(75, 10, 80, 25);
        find.addActionListener(evt -> find());
        getContentPane().add(find);
        jLabel1.setBounds(165, 10, 50, 25);
        getContentPane().add(jLabel1);

        JScrollPane scroll1 = new JScrollPane(jList1);
        scroll1.setBounds(10, 40, 150, 230);
        getContentPane().add(scroll1);
        // Fires on every selection change, including a cleared selection, which show_sample
        // ignores through its negative-index check.
        jList1.addListSelectionListener(evt -> show_sample());
        JScrollPane scroll2 = new JScrollPane(jList2);
        scroll2.setBounds(165, 40, 215, 230);
        getContentPane().add(scroll2);

        //preview: 5 px a cell
        jPanel1.setBackground(Color.WHITE);
        jPanel1.setBounds(390, 40, 150, 150);
        getContentPane().add(jPanel1);
        JButton delete = new JButton("Delete");
        delete.setBounds(390, 200, 150, 25);
        // The password dialog opens only while a row is selected; delete() reads the selection
        // again when it runs.
        delete.addActionListener(evt -> {
            if (jList1.getSelectedIndex() >= 0) {
                actions.show_password_frame();
            }
        });
        getContentPane().add(delete);
        pack();
    }

    private void find() {
        set_indexes(actions.change_characters_list(this, listModel));
    }

    private void show_sample() {
        int selected = jList1.getSelectedIndex();
        if (selected < 0) {
            return;
        }
        // The previous preview is painted over in white first, because the loop below paints only
        // the black cells.
        clear_panel();
        // The list row is mapped through indexes to the sample's place in the base. img is read as
        // img[x][y], with x the column. For example, cell (2,3) becomes a 5x5 square at (10,15),
        // and 30 cells of 5 pixels fill the 150-pixel panel exactly.
        int[][] img = ((Character) characters.get((int) indexes.get(selected))).get_img();
        Graphics g = jPanel1.getGraphics();
        g.setColor(Color.BLACK);
        for (int x = 0; x < 30; x++) {
            for (int y = 0; y < 30; y++) {
                if (img[x][y] == 1) {
                    g.fillRect(x * 5, y * 5, 5, 5);
                }
            }
        }
    }

    /**
     * Replaces the mapping with the list given; get_indexes hands out this same list, not a copy.
     */
    public void set_indexes(ArrayList indexes) {
        this.indexes = indexes;
    }

    public ArrayList get_indexes() {
        return indexes;
    }

    /**
     * Paints straight onto the panel's Graphics, and nothing here stores the preview.
     */
    public void clear_panel() {
        Graphics g = jPanel1.getGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, jPanel1.getWidth(), jPanel1.getHeight());
    }

    //called by Functions once the password matches
    public void delete() {
        // Both the row and its base position go to delete_sample. For example, a base holding A,
        // B, A, searched for A, lists positions 0 and 2; selecting row 1 passes base position 2
        // and row 1.
        int selected = jList1.getSelectedIndex();
        actions.delete_sample(listModel, (int) indexes.get(selected), selected, this);
        actions.change_characters_list_withouth_index_change(this, listModel);
        actions.change_characters_numb_list(this, listModelNumber);
    }
}
