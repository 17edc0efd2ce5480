/*
 * Maps a currency code, ignoring case, to an icon resource or a display symbol. Both methods
 * recognise the same codes, and USD and MXN share the dollar image and "$".
 */
package com.elroro.utils;

import com.elroro.R;

public class MonedaUtils {

    public static int codigoMonedaToIconResource(String codigoMoneda){
        // The euro icon is also the result for unknown or null codes.
        int drawableResource = R.drawable.icon_moneda_euro;

        if("EUR".equalsIgnoreCase(codigoMoneda)){
            drawableResource = R.drawable.icon_moneda_euro;
        }else if("CAD".equalsIgnoreCase(codigoMoneda)){
            drawableResource = R.drawable.icon_moneda_dolar_canadiense;
        }else if("GBP".equalsIgnoreCase(codigoMoneda)){
            drawableResource = R.drawable.icon_moneda_libra;
        }else if("CHF".equalsIgnoreCase(codigoMoneda)){
            drawableResource = R.drawable.icon_moneda_franco_suizo;
        }else if("USD".equalsIgnoreCase(codigoMoneda) || "MXN".equalsIgnoreCase(codigoMoneda)){
            drawableResource = R.drawable.icon_moneda_dolar;
        }

        return drawableResource;
    }

    public static String codigoMonedaToSimbol(String codigoMoneda){
        // Starts from the code itself, so an unknown code such as "JPY" is returned unchanged and
        // null stays null.
        String simbolo = codigoMoneda;

        if("EUR".equalsIgnoreCase(codigoMoneda)){
            simbolo = "€";
        }else if("CAD".equalsIgnoreCase(codigoMoneda)){
            simbolo = "C$";
        }else if("GBP".equalsIgnoreCase(codigoMoneda)){
            simbolo = "£";
        }else if("CHF".equalsIgnoreCase(codigoMoneda)){
            simbolo = "₣"; // franc
        }else if("USD".equalsIgnoreCase(codigoMoneda) || "MXN".equalsIgnoreCase(codigoMoneda)){
            // The Mexican peso gets the same "$" as the US dollar.
            simbolo = "$";
        }

        return simbolo;
    }

}
