package taxi.tap30.passenger;

/**
 * Attribute sets read by views that style themselves in code. Arrays are in ascending attribute id
 * order, as obtainStyledAttributes requires; views read them by index.
 */
public final class AppStyleables {
    private AppStyleables() {
    }

    public static final class ProductInformationCellViewStyleables {
        private ProductInformationCellViewStyleables() {
        }

        // Index 2: name text color; index 3: name background color.
        public static final int[] ProductInformationCellView = {
                android.R.attr.textSize, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.background
        };
    }
}
