/*
 * Shows one category as an icon, an optional label and two ConstraintLayout guidelines. bind
 * derives both the localization key and the icon resource name from the category's lower-cased
 * name. The compact flag, fixed at construction, and whether the inflated layout has a name view
 * decide where the guidelines sit.
 */
package com.elnodor.overpick.viewholders;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnodor.overpick.R;
import com.elnodor.overpick.entities.Category;
import com.elnodor.overpick.ui.support.LocalizationUtils;

public class RoleViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_view_row_role_view)
    View mView;
    @BindView(R.id.item_view_role_name)
    AppCompatTextView mName;
    @BindView(R.id.item_view_role_portrait)
    AppCompatImageView mPortrait;

    @BindView(R.id.guideline6)
    Guideline mGuideline6;
    @BindView(R.id.guideline7)
    Guideline mGuideline7;

    private final Context context;
    /**
     * Read only in bind, and only when the name view exists.
     */
    private final boolean compact;


    public RoleViewHolder(View itemView, boolean compact) {
        super(itemView);
        context = itemView.getContext();
        this.compact = compact;
        ButterKnife.bind(this, itemView);
    }

    public View getView() {
        return mView;
    }

    public void bind(Category category) {
        String localizedString = LocalizationUtils.getLocalizedString(category.getName().toLowerCase(), itemView.getContext());
        // A category named "Support" gives the key "support" and the icon name "ic_support".
        String icon = "ic_" + category.getName().toLowerCase();
        mPortrait.setImageResource(context.getResources().getIdentifier(icon, "drawable", context.getPackageName()));

        // mName is bound optionally, so layouts without a name view arrive here with null and skip
        // both the text and the compact layout.
        if (mName != null) {
            mName.setText(localizedString);

            // Compact rows with a name place the guidelines at 70% and 90% and return early.
            if (compact) {
                mGuideline6.setGuidelinePercent(0.70f);
                mGuideline7.setGuidelinePercent(0.90f);
                return;
            }
        }
        // Non-compact rows, or rows without a name view, put both guidelines at 85%, leaving no
        // space between them.
        mGuideline6.setGuidelinePercent(0.85f);
        mGuideline7.setGuidelinePercent(0.85f);
    }
}
