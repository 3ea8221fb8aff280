/*
 * Binds one available game mode row: an image found by the mode's portrait name and a localized
 * label. ButterKnife fills the two view fields when the holder is built, so bind can be called on
 * each reuse.
 */
package com.elnodor.overpick.viewholders;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnodor.overpick.R;
import com.elnodor.overpick.entities.GameMode;
import com.elnodor.overpick.ui.support.LocalizationUtils;

public class AvailableGameModeViewHolder extends RecyclerView.ViewHolder
{

   private final Context context;

   @BindView(R.id.row_available_gamemode_portrait)
   AppCompatImageView mPortrait;
   @BindView(R.id.row_available_gamemode_label)
   AppCompatTextView  mLabel;


   public AvailableGameModeViewHolder(View itemView)
   {
      super(itemView);

      this.context = itemView.getContext();

      ButterKnife.bind(this, itemView);
   }


   public View getView()
   {
      return itemView;
   }


   public void bind(GameMode gameMode)
   {
      mPortrait.setContentDescription(gameMode.getName());
      // Looks up the drawable id by resource name in this app's package; the portrait string must
      // name an existing drawable.
      mPortrait.setImageResource(context.getResources().getIdentifier(gameMode.getPortrait(), "drawable", context.getPackageName()));

      // Only the label is localized; the content description keeps the raw name.
      mLabel.setText(LocalizationUtils.getLocalizedString(gameMode.getName(), itemView.getContext()));
   }

}
