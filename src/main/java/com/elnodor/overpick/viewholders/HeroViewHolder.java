/*
 * Binds a hero row: a localized content description, a portrait image, an optional name, and two
 * guideline positions that depend on whether the row shows a name and is compact. The name view
 * may be missing from some row layouts, so bind checks it for null before use.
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
import com.elnodor.overpick.entities.CurrentPlayerHero;
import com.elnodor.overpick.entities.Hero;
import com.elnodor.overpick.ui.support.LocalizationUtils;

public class HeroViewHolder extends RecyclerView.ViewHolder
{

   private final Context context;
   private final boolean compact;

   @BindView(R.id.item_view_row_hero_view)
   View                    mView;
   @BindView(R.id.item_view_hero_portrait)
   AppCompatImageView      mPortrait;
   @BindView(R.id.item_view_hero_name)
   AppCompatTextView       mName;
   @BindView(R.id.guideline6)
   Guideline               mGuideline6;
   @BindView(R.id.guideline7)
   Guideline               mGuideline7;


   public HeroViewHolder(View itemView, boolean compact)
   {
      super(itemView);

      this.context = itemView.getContext();
      this.compact = compact;

      ButterKnife.bind(this, itemView);
   }


   public View getView()
   {
      // Returns the inner bound view, not itemView.
      return mView;
   }


   public void bind(Hero hero)
   {
      mPortrait.setContentDescription(LocalizationUtils.getLocalizedString(hero.getName(), itemView.getContext()));
      // For a CurrentPlayerHero the portrait image is left as it is.
      if (!(hero instanceof CurrentPlayerHero))
      {
         mPortrait.setImageResource(context.getResources().getIdentifier(hero.getPortrait(), "drawable", context.getPackageName()));
      }

      if (mName != null)
      {
         mName.setText(LocalizationUtils.getLocalizedString(hero.getName(), itemView.getContext()));
         // With a name and compact set, the guidelines go to 0.7 and 0.9 and the return skips the
         // default.
         if (compact)
         {
            mGuideline6.setGuidelinePercent(0.7F);
            mGuideline7.setGuidelinePercent(0.9F);
            return;
         }
      }
      // Applies when there is no name view, or the row is not compact.
      mGuideline6.setGuidelinePercent(0.85F);
      mGuideline7.setGuidelinePercent(0.85F);
   }

}
