/*
 * Holds the display data for one edit tool entry: an image resource int, code, name and hint
 * strings, and an EditToolItemState, all set after construction through plain setters.
 */
package app.beautify;

public final class EditToolItem {
    public static final int $stable = 8;

    private int image;

    private String code = "";

    private String name = "";

    private String hint = "";

    /**
     * Starts as EditToolItemState.None from the constructor, and the three strings start as empty
     * strings, so a fresh item returns null from no getter until a setter stores one.
     */
    private EditToolItemState state;

    public EditToolItem() {
        this.state = EditToolItemState.None;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getHint() {
        return this.hint;
    }

    public final int getImage() {
        return this.image;
    }

    public final String getName() {
        return this.name;
    }

    public final EditToolItemState getState() {
        return this.state;
    }

    public final void setCode(String string) {
        this.code = string;
    }

    public final void setHint(String string) {
        this.hint = string;
    }

    public final void setImage(int i) {
        this.image = i;
    }

    public final void setName(String string) {
        this.name = string;
    }

    public final void setState(EditToolItemState state) {
        this.state = state;
    }
}
