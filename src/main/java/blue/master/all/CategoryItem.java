/*
 * Plain holder for one category card: its display title and the drawable resource id of its
 * picture.
 */
package blue.master.all;

public class CategoryItem {
    private String title;
    private int imageRes;

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

}
