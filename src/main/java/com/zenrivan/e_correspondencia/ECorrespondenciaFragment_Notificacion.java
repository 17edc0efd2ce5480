/*
 * Shows the detail screen for a single correspondence item using a fixed layout, and logs the
 * item-detail screen event each time the fragment resumes. It holds no state or view references of
 * its own.
 */
package com.zenrivan.e_correspondencia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenrivan.R;
import com.zenrivan.utils.BuzonFC;
import com.elroro.CoreUtils;

public class ECorrespondenciaFragment_Notificacion extends Fragment{

    public ECorrespondenciaFragment_Notificacion(){
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ecorrespondencia_notification, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The event is logged on every resume, not only the first, so each return to the screen is
        // counted.
        CoreUtils.registrarEvento(BuzonFC.EV_BUZON_SCR_DETALLE_ITEM);
    }
}
