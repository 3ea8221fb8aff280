/*
 * Builds display strings from string resources: ordinal labels for zero-based positions, and
 * strings looked up by resource name with an error-string fallback.
 */
package com.elnodor.overpick.ui.support;

import android.content.Context;

import com.elnodor.overpick.R;

public class LocalizationUtils {

    public static String getOrdinalSuffix(int number, Context context){
        String numberResult = "";
        // The input is zero-based, so 0 gives "1" plus the st suffix and 21 gives "22" plus nd;
        // 10, 11 and 12 become 11, 12 and 13 and fall to th.
        switch (number + 1) {
            case 1:
            case 21:
            case 31:
                numberResult = (number + 1) + context.getResources().getString(R.string.suffix_st);
                break;

            case 2:
            case 22:
            case 32:
                numberResult = (number + 1) + context.getResources().getString(R.string.suffix_nd);
                break;

            case 3:
            case 23:
            case 33:
                numberResult = (number + 1) + context.getResources().getString(R.string.suffix_rd);
                break;

            default:
                numberResult = (number + 1) + context.getResources().getString(R.string.suffix_th);
                break;
        }

        return numberResult;
    }

    public static String getLocalizedString(String pattern, Context context){
        try {
            // getIdentifier returns 0 for an unknown name, and getString then throws, landing in
            // the catch that returns the error string.
            return context.getResources().getString(context.getResources().getIdentifier(
                    pattern.toLowerCase(), "string", context.getPackageName()));
        } catch (Exception e){
            return context.getResources().getString(R.string.error);
        }
    }
}
