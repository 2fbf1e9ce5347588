package record;

import app.mode.Result;

import com.milaren.asp.bean.LayoutElement;

/**
 * One undo/redo step of a StickerView: the sticker's id, its saved layout before the operation
 * and the kind of operation.
 */
public final class TrafficCounter {
    public final String uuid;
    public final LayoutElement element;
    public final Result operation;

    public TrafficCounter(String uuid, LayoutElement element, Result operation) {
        this.uuid = uuid;
        this.element = element;
        this.operation = operation;
    }

    public String getUuid() {
        return uuid;
    }

    public LayoutElement getElement() {
        return element;
    }

    public Result getOperation() {
        return operation;
    }
}
