/*
 * RecyclerView adapter that shows accounts and cards in item_traspasos rows, filling each row
 * through CuentasViewHolder. Account rows get a fixed icon, while card rows have their front image
 * painted by one CardImageCacheHelper that the adapter builds once. The esOrigen flag picks which
 * amount each row shows, and a tap on any row passes its position to the given listener.
 */
package com.elroro.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.elroro.R;
import com.elroro.listeners.OnItemClickListener;
import com.elroro.utils.cardimages.CardImageCacheHelper;
import com.elroro.utils.cardimages.CardImageViewHolder;
import com.elroro.vo.CuentaVO;
import com.elroro.vo.DirectOperationVO;
import com.elroro.vo.TarjetaVO;

import java.util.Vector;

public class CuentasAdapter extends RecyclerView.Adapter<CuentasViewHolder> {

    public Vector<DirectOperationVO> list;
    public Context context;
    public CardImageCacheHelper cich;
    public OnItemClickListener listener;
    /**
     * True for the source side: rows then show available amounts instead of balance or amount
     * used.
     */
    public boolean esOrigen;

    public CuentasAdapter(Context context, Vector<DirectOperationVO> list,
                          OnItemClickListener listener, boolean esOrigen) {
        this.list = list;
        this.context = context;
        // This one image cache helper is shared by every card row of the adapter.
        cich = new CardImageCacheHelper(context);
        this.listener = listener;
        this.esOrigen = esOrigen;
    }

    @Override
    public CuentasViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new View
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_traspasos, parent, false);
        return new CuentasViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final CuentasViewHolder holder, final int position) {

        DirectOperationVO data = list.get(position);

        // Elements must be CuentaVO or TarjetaVO: anything that is not a CuentaVO goes to the card
        // branch, where the cast throws ClassCastException for other types.
        if (data instanceof CuentaVO) {
            CuentaVO cuenta = (CuentaVO) data;

            holder.alias.setText(cuenta.getAlias());
            if (esOrigen) {
                // The amount and currency are joined by one space, so an amount of 100 with
                // currency EUR shows "100 EUR".
                holder.saldo.setText(cuenta.getSaldoDisponible() + " " + cuenta.getMoneda());
            } else {
                holder.saldo.setText(cuenta.getSaldo() + " " + cuenta.getMoneda());
            }
            holder.icono.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_cuenta_origen_selector));
            holder.iconoContainer.setBackgroundResource(R.drawable.background_traspasos_item_imagen);
            holder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured when the row was bound, not the item.
                    listener.onItemClick(position);
                }
            });
        } else {
            final TarjetaVO tarjeta = (TarjetaVO) data;

            holder.alias.setText(tarjeta.getAlias());
            if (esOrigen) {
                // A source card shows its available amount; otherwise it shows the amount already
                // used.
                holder.saldo.setText(tarjeta.getImporteDisponible() + " " + tarjeta.getMoneda());
            } else {
                holder.saldo.setText(tarjeta.getImporteDispuesto() + " " + tarjeta.getMoneda());
            }
            // Painting the card image needs the display metrics, which are read from the window
            // manager on every card bind.
            CardImageViewHolder civh = new CardImageViewHolder(holder.icono, null, null);
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager wm = (WindowManager)  context.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metrics);
            cich.paintBackgroundFrontImage(tarjeta, civh, null, null, metrics, true);
            // Card rows switch to the transparent container background instead of the one account
            // rows use.
            holder.iconoContainer.setBackgroundResource(R.drawable.background_traspasos_item_imagen_transparent);
            holder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position);
                }
            });
        }

    }



    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (list != null ? list.size() : 0);
    }


}
