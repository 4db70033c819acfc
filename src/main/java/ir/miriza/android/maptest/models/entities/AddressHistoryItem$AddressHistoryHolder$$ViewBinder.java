/*
 * Fills the two address text views of an AddressHistoryHolder and clears them on unbind. bind
 * looks up each id as a required view and casts it into the matching field. The quoted field name
 * describes that field if the lookup fails.
 */
package ir.miriza.android.maptest.models.entities;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.ButterKnife;

import taxi.tap30.passenger.R;

public class AddressHistoryItem$AddressHistoryHolder$$ViewBinder<T extends AddressHistoryItem.AddressHistoryHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.main_address_tv, "field 'mMainAddressTV'");
        target.mMainAddressTV = finder.castView(view, R.id.main_address_tv, "field 'mMainAddressTV'");
        view = finder.findRequiredView(source, R.id.sub_address_tv, "field 'mSubAddressTV'");
        target.mSubAddressTV = finder.castView(view, R.id.sub_address_tv, "field 'mSubAddressTV'");
    }

    @Override
    public void unbind(T target) {
        // Nulls both view references so the holder stops pointing at views from the old layout.
        target.mMainAddressTV = null;
        target.mSubAddressTV = null;
    }
}
