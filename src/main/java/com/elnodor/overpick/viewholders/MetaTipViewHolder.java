/*
 * Binds a meta tip row. The contribution value picks a wording and an arrow or equals icon for
 * mSign. The whole label is localized as one string and shown after the wording in a coloured
 * span. super.bind runs first. The value ranges and mSign are inherited from TipViewHolder.
 */
package com.elnodor.overpick.viewholders;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnodor.overpick.R;
import com.elnodor.overpick.entities.Contribution;
import com.elnodor.overpick.ui.support.LocalizationUtils;

public class MetaTipViewHolder extends TipViewHolder
{

   private final Context context;

   @BindView(R.id.tip_text)
   AppCompatTextView mText;


   public MetaTipViewHolder(View itemView)
   {
      super(itemView);

      this.context = itemView.getContext();

      ButterKnife.bind(this, itemView);
   }


   @Override
   public void bind(Contribution contribution)
   {
      super.bind(contribution);

      float value = contribution.getValue();

      StringBuilder contributionType = new StringBuilder();

      // The first matching range wins, tested as neutral, then the positive ranges from minor to
      // major, then the negative ones from major to minor.
      if (neutralRange.contains(value))
      {
         contributionType.append(context.getString(R.string.meta_neutral));
         mSign.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_equals));
         mSign.setRotation(0F);
      } else if (minorPositiveRange.contains(value))
      {
         contributionType.append(context.getString(R.string.meta_positive_minor));
         mSign.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrows_1));
         // Positive tips use the same arrows as negative ones, rotated 180 degrees.
         mSign.setRotation(180F);
      } else if (averagePositiveRange.contains(value))
      {
         contributionType.append(context.getString(R.string.meta_positive_average));
         mSign.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrows_2));
         mSign.setRotation(180F);
      } else if (majorPositiveRange.contains(value))
      {
         contributionType.append(context.getString(R.string.meta_positive_major));
         mSign.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrows_3));
         mSign.setRotation(180F);
      } else if (majorNegativeRange.contains(value))
      {
         contributionType.append(context.getString(R.string.meta_negative_major));
         mSign.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrows_3));
         mSign.setRotation(0F);
      } else if (averageNegativeRange.contains(value))
      {
         contributionType.append(context.getString(R.string.meta_negative_average));
         mSign.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrows_2));
         mSign.setRotation(0F);
      } else if (minorNegativeRange.contains(value))
      {
         contributionType.append(context.getString(R.string.meta_negative_minor));
         mSign.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrows_1));
         mSign.setRotation(0F);
      }

      String label = LocalizationUtils.getLocalizedString(contribution.getLabel(), itemView.getContext());

      SpannableStringBuilder ssb = new SpannableStringBuilder(String.format("%s %s", contributionType, label));
      // Colours the space and the label, up to the end of the text; for example, a 6-char type and
      // a 4-char label give an 11-char text coloured from 6 to 11.
      ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.purple_primary_darkest)),
                  contributionType.length(),
                  contributionType.length() + label.length() + 1,
                  Spanned.SPAN_INCLUSIVE_INCLUSIVE);

      mText.setText(ssb);
   }

}
