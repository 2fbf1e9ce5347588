/*
 * Zero-argument Kotlin function that builds a new UsePermissions and adds an entry with code
 * "0427", the ratio as text and the size as width*height followed by px. It then runs
 * checkFreeTimes with a RefreshMenuAction.
 */
package app.photo.adjust;


/**
 * Records a use of feature 0427 with the image ratio and size, then checks the remaining free uses.
 */
public final class SizeReportTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final double ratio;
    public final int width;
    public final int height;

    public SizeReportTask(double ratio, int width, int height) {
        super(0);
        this.ratio = ratio;
        this.width = width;
        this.height = height;
    }

    @Override
    public Object invoke() {
        // The permissions object is held in a Ref so that RefreshMenuAction gets the same object
        // that was filled here.
        kotlin.jvm.internal.Ref.ObjectRef<com.milaren.asp.bean.UsePermissions> permissions =
                new kotlin.jvm.internal.Ref.ObjectRef<>();
        com.milaren.asp.bean.UsePermissions usePermissions = new com.milaren.asp.bean.UsePermissions();
        permissions.element = usePermissions;
        // For width 1080 and height 1920, the size string is 1080*1920px. The ratio goes through
        // String.valueOf, so 0.5625 stays 0.5625.
        usePermissions.addPermission(
                "0427",
                String.valueOf(ratio),
                new StringBuilder().append(width).append('*').append(height).append("px").toString());
        ((com.milaren.asp.bean.UsePermissions) permissions.element)
                .checkFreeTimes(new RefreshMenuAction(permissions));
        return kotlin.Unit.INSTANCE;
    }
}
