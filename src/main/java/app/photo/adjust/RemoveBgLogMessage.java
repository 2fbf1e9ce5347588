package app.photo.adjust;

/**
 * Lazy log message for clearing the remove-background selection.
 */
public final class RemoveBgLogMessage extends kq.m_2<Object> implements jq.a_2<Object> {
    public static final RemoveBgLogMessage INSTANCE = new RemoveBgLogMessage();

    public RemoveBgLogMessage() {
        super(0);
    }

    @Override
    public final Object u() {
        return "removeBgTypeFragment clearSelectView";
    }
}
