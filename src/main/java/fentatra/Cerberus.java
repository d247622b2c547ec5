/*
 * Merges the 30x30 images of stored Character entries whose name equals a given symbol into one
 * grid. A cell in the grid becomes 1 when it is 1 in any matching image.
 */
package fentatra;

import java.awt.image.BufferedImage;
import java.util.ArrayList;

import network_package.Character;

public class Cerberus {
    private ArrayList<Character> chars;
    private BufferedImage img;
    private String symbol;
    public Cerberus(ArrayList<Character> chars, BufferedImage img, String symbol) {
        this.chars = chars;
        this.img = img;
        this.symbol = symbol;
    }
    
    public boolean check_symbol(){
        int [][] general_img = new int [30][30];
        general_img = create_general_img(general_img);
        for(Character ch : chars){
            if(ch.get_name().equals(symbol))general_img = conect_img(ch,general_img);
        }
        
        return false;
    }
    
    /**
     * Requires chars to hold at least 30 entries; the array returned is the image of the entry at
     * index 29 itself.
     */
    public int[][] create_general_img(int [][] general_img){
        for(int i = 0; i < 30; i++){
            for(int g = 0; g < 30; g++){
                general_img = chars.get(i).get_img();
            }
        }
        return general_img;
    }
    /**
     * Changes and returns the passed array: a cell that is 1 in ch sets 1 there, while 0 or -1
     * leaves it unchanged.
     */
    public int[][] conect_img(Character ch, int [][] general_img){
        int [][] img = ch.get_img();
            for(int i = 0; i < 30; i++){
                for(int j = 0; j < 30; j++){
                    if(img[i][j] == 1){
                        general_img[i][j] = 1;
                    }
                }
            }
        return general_img;    
    }
    
}
