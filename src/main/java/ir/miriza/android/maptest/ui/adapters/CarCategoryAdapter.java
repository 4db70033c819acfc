/*
 * Shows car categories as rows with one highlighted at a time, and keeps the app-wide selected
 * category in step with that row. The constructor picks the first highlighted index from the
 * stored selection. Binding draws the highlighted row fully opaque with an enlarged image and a
 * visible card, and fades the others to 0.2 alpha with the card scaled to zero. A tap stores the
 * tapped category, posts a change event and rebinds every row.
 */
package ir.miriza.android.maptest.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.e.b.u;

import d.a.a.a.i;

import ir.miriza.android.maptest.config.Tap30App;
import ir.miriza.android.maptest.models.entities.CarCategory;
import ir.miriza.android.maptest.models.entities.CarCategoryChangeEvent;
import ir.miriza.android.maptest.util.EventBus;
import ir.miriza.android.maptest.util.ImageLoader;
import ir.miriza.android.maptest.util.PreferenceHelper;

import java.util.ArrayList;

import taxi.tap30.passenger.R;

public class CarCategoryAdapter extends RecyclerView.Adapter<CarCategoryAdapter.CategoryViewHolder> {

    private final ArrayList<CarCategory> categories;
    private final Context context;
    /**
     * Index of the highlighted row; it stays 0 unless the constructor finds a stored selection, so
     * by default the first row is highlighted.
     */
    private int selectedPosition;

    public CarCategoryAdapter(Context c, ArrayList<CarCategory> carCategorys) {
        categories = carCategorys;
        context = c;
        // Must run after categories is assigned, since it searches that list.
        selectInitialCategory();
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.car_category_cell, parent, false);
        return new CategoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        // Any failure while filling the row is logged and the row is left as far as it got, so the
        // exception never leaves this method.
        try {
            holder.mText.setText(categories.get(position).getTitle());
            holder.mText.setTypeface(i.a(context.getResources().getAssets(), "fonts/IRANSansMobile_Bold.ttf"));
            holder.mDescription.setText(categories.get(position).getSubTitle());
            holder.mDescription.setTypeface(i.a(context.getResources().getAssets(), "fonts/IRANSansMobile_Light.ttf"));
            // A null or empty icon URL goes straight to the placeholder image.
            if (categories.get(position).getIconURL() != null && !categories.get(position).getIconURL().equals(""))
                u.a(context)
                        .a(categories.get(position).getIconURL())
                        .a(R.drawable.category_place_holder)
                        .b(R.drawable.category_place_holder)
                        .a(holder.mImage);
            else
                holder.mImage.setImageResource(R.drawable.category_place_holder);

            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tapped row is restyled at once, before the full rebind below applies the
                    // same styling through the selected branch.
                    holder.rootView.setAlpha(1f);
                    ImageLoader.scaleView(holder.rootView.findViewById(R.id.car_category_photo), 1.2f, 1.2f);
                    ImageLoader.scaleView(holder.rootView.findViewById(R.id.categoryCard), 1f, 1f);

                    Tap30App.getInstance().setSelectedCategory(categories.get(position));
                    EventBus.getDefault().post(new CarCategoryChangeEvent());
                    selectedPosition = position;
                    // A full rebind is needed because the previously highlighted row, wherever it
                    // is, must be faded as well.
                    notifyDataSetChanged();
                }
            });
            if (position == selectedPosition) {
                holder.rootView.setAlpha(1f);
                ImageLoader.scaleView(holder.mImage, 1.2f, 1.2f);
                ImageLoader.scaleView(holder.categoryCard, 1f, 1f);
                // Binding the highlighted row also writes its category back as the app-wide
                // selection.
                Tap30App.getInstance().setSelectedCategory(categories.get(position));

            } else {
                holder.rootView.setAlpha(.2f);
                ImageLoader.scaleView(holder.mImage, 1f, 1f);
                ImageLoader.scaleView(holder.categoryCard, 0f, 0f);
            }
            // The integer division runs first: a 1000 pixel screen gives 1000 / 24 = 41, times 7 =
            // 287 pixels rather than 291.
            holder.rootView.getLayoutParams().width = ImageLoader.getScreenWidth(context) / 24 * 7;
        } catch (Exception e) {
            Log.e("CarCategoryAdapter", "Failed to bind category row", e);
        }
    }

    private void selectInitialCategory() {
        // Only runs when the feature flag is on, a category is already selected and there is more
        // than one choice; otherwise the index keeps its default of 0.
        if (PreferenceHelper.getBoolean("KEY_IS_CAR_CATEGORY_SUPPORTED", false)
                && Tap30App.getInstance().getSelectedCategory() != null
                && categories.size() > 1) {
            // Falls back to the last category when the selected type is not in the list
            int i = categories.size() - 1;
            for (int j = 0; j < categories.size(); j++) {
                // Types are compared ignoring case and the first match wins; a stored type missing
                // from three categories leaves the fallback index 2.
                if (Tap30App.getInstance().getSelectedCategory().getType().equalsIgnoreCase(
                        categories.get(j).getType())) {
                    i = j;
                    break;
                }
            }
            selectedPosition = i;
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.car_category_text)
        TextView mText;
        @Bind(R.id.car_category_desc)
        TextView mDescription;
        @Bind(R.id.car_category_photo)
        ImageView mImage;
        @Bind(R.id.categoryCard)
        LinearLayout categoryCard;
        View rootView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
