/*
 * Binds a map tip row. The contribution value picks a wording and an arrow or equals icon for
 * mSign. The label, which holds a map name and a side, is localized part by part and shown in one
 * text view. super.bind runs first. The value ranges and the mSign view come from TipViewHolder
 * and are used here as inherited.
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

public class MapTipViewHolder extends TipViewHolder
{

   private final Context context;

   @BindView(R.id.tip_text)
   AppCompatTextView mText;


   public MapTipViewHolder(View itemView)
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

      // Ranges are tested in a fixed order and the first match wins: neutral, then the positive
      // ranges from minor to major, then the negative ones from major to minor.
      if (neutralRange.contains(value))
      {
         contributionType.append(context.getString(R.string.map_neutral));
         mSign.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_equals));
         mSign.setRotation(0F);
      } else if (minorPositiveRange.contains(value))
      {
         contributionType.append(context.getString(R.string.map_positive_minor));
         mSign.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrows_1));
         // Positive tips reuse the same arrow drawables as negative ones, turned 180 degrees.
         mSign.setRotation(180F);
      } else if (averagePositiveRange.contains(value))
      {
         contributionType.append(context.getString(R.string.map_positive_average));
         mSign.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrows_2));
         mSign.setRotation(180F);
      } else if (majorPositiveRange.contains(value))
      {
         contributionType.append(context.getString(R.string.map_positive_major));
         mSign.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrows_3));
         mSign.setRotation(180F);
      } else if (majorNegativeRange.contains(value))
      {
         contributionType.append(context.getString(R.string.map_negative_major));
         mSign.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrows_3));
         mSign.setRotation(0F);
      } else if (averageNegativeRange.contains(value))
      {
         contributionType.append(context.getString(R.string.map_negative_average));
         mSign.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrows_2));
         mSign.setRotation(0F);
      } else if (minorNegativeRange.contains(value))
      {
         contributionType.append(context.getString(R.string.map_negative_minor));
         mSign.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrows_1));
         mSign.setRotation(0F);
      }

      // The label must contain a '-', or split[1] throws; with more than one '-', only the first
      // two parts are used.
      String[] split = contribution.getLabel().split("-");
      String mapName = split[0];
      String side = split[1];

      String fullLabel = String.format("%s - %s",
                                       LocalizationUtils.getLocalizedString(mapName, itemView.getContext()),
                                       LocalizationUtils.getLocalizedString(side, itemView.getContext()));

      ForegroundColorSpan fcs = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.purple_primary_darkest));
      SpannableStringBuilder ssb = new SpannableStringBuilder(String.format("%s %s", contributionType, fullLabel));
      // The text is type + space + label, so the span runs from the space to the end; for example,
      // a 7-char type and a 5-char label give 13 chars, coloured from 7 to 13.
      ssb.setSpan(fcs, contributionType.length(), contributionType.length() + fullLabel.length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

      mText.setText(ssb);
   }

}
