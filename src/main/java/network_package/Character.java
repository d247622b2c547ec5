package network_package;

/**
 * Model of one symbol: a 30x30 grid of cells plus the character it stands for. After loading or
 * learning, cells hold 1 (ink) or 0 (blank).
 */
public class Character{
    //this class is model of symbol
    //symbol is kept as two-dimensional array [30][30], that containe 1 and 0, and one char variable
    int[][] img = new int[30][30];
    //value of how match Character simularity by own to img that define to Function class to Character recognition
    int similarity = 0;
    char[] name_char_array;
    //char-variable that written to Master File with Array[30][30]
    char name_char;
    //int code of that symbol
    int name_int;
    
    public Character(){
        
    }
    
    /**
     * Only the first char of name is kept, so an empty name throws. Cells start at -1, so an
     * unfilled grid matches neither 0 nor 1 when compared.
     */
    public Character(String name){
        for (int i = 0; i < 30; i++) {
            for (int l = 0; l < 30; l++) {
                img[i][l] = -1;
            }
        }
        name_char_array = name.toCharArray();
        name_char = name_char_array [0];

        name_int = name_char;
        System.err.println("d "+name_int+" S = "+get_name());   
    }
    
    public Character(int name){
        
        for (int i = 0; i < 30; i++) {
            for (int l = 0; l < 30; l++) {
                img[i][l] = -1;
            }
        }
        name_char = (char)name; 
        name_int = name_char;
    }
    
    public void set_name(String name){
    }
    
    /**
     * A freshly built grid of all -1 sums to -900.
     */
    public int get_sum(){
        int sum = 0;
        for (int i = 0; i < 30; i++) {
            for (int l = 0; l < 30; l++) {
                sum = sum + img[i][l];
            }
        }
        return sum;
    }
    
    
    /**
     * Produces "{ name: <code> value: " then 900 cells row by row, then " } ". The trailing space
     * lets records be concatenated and split back on " ".
     */
    public String get_value_for_write(){
       //get Array value and character name to write down it in Master File
        String txt = "{ name: "+name_int+" value:";
        for (int i = 0; i < 30; i++) {
            for (int j = 0; j < 30; j++) {
                txt = txt+" "+img[i][j];
            }
        }
        txt = txt+" } ";
        return txt;
    }
    
    public String get_name(){
        return String.valueOf(name_char);
    }
    
    /**
     * Returns the live array, so writes through it change this Character.
     */
    public int[][] get_img(){
       //get 2m array with symbol's image from DB 
        return img;
    }
    
}
