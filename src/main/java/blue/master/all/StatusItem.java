/*
 * Holds one status text; the no-argument constructor leaves it null.
 */
package blue.master.all;

public class StatusItem {

    private String text;
    public StatusItem(){

    }

    public StatusItem(String text)
    {
        this.text=text;
    }
    public String getText(){
        return this.text;
    }
}
