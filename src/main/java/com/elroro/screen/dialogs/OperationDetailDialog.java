/*
 * Lists the confirmation lines of a HashtableConfirmationScreen in a dialog with the AppCompat
 * dark overlay theme. The constructor sets the layout, then configureComponents looks up the views
 * and wires the exit button, and then renderData fills the grid. That order matters, because
 * renderData uses grid. setTitle writes into the toolbar text view found in configureComponents.
 */
package com.elroro.screen.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.R;
import androidx.appcompat.app.AppCompatDialog;

import com.elroro.screen.HashtableConfirmationScreen;
import com.elroro.screen.util.ScreenUtil;
import com.elroro.vo.ConfirmationLineVO;

public class OperationDetailDialog extends AppCompatDialog {

    public LinearLayout grid;

    public TextView tvTitleToolbar;

    public HashtableConfirmationScreen screen;

    public OperationDetailDialog(final Context context, final HashtableConfirmationScreen screen) {
        // R here is androidx.appcompat.R, which is why this app's layout and ids are written out
        // fully as com.elroro.R.
        super(context, R.style.ThemeOverlay_AppCompat_Dark);
        this.screen = screen;
        setContentView(com.elroro.R.layout.operation_detail_dialog_layout);
        configureComponents();
        renderData();
    }

    private void configureComponents() {
        findViewById(com.elroro.R.id.exitButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OperationDetailDialog.this.dismiss();
            }
        });

        grid = (LinearLayout) findViewById(com.elroro.R.id.gridContainer);
        tvTitleToolbar = findViewById(com.elroro.R.id.tv_title_toolbar);
    }

    private void renderData() {
        // Clears the grid first, so a null screen or an empty line list leaves the grid empty.
        grid.removeAllViews();
        if (screen != null && screen.getLines() != null && !screen.getLines().isEmpty()) {
            try {
                // Each line becomes a view chosen by its type. A type that matches none of the
                // constants adds nothing.
                for (ConfirmationLineVO vo : screen.getLines()) {
                    if (vo.getType() == ConfirmationLineVO.SIMPLE_TYPE) {
                        ScreenUtil.addNewLabelValue(grid, vo.getLabel(), vo.getValue());
                    } else if (vo.getType() == ConfirmationLineVO.MONEY_TYPE) {
                        ScreenUtil.addNewMoneyValue(grid, vo.getLabel(), vo.getValue());
                    } else if (vo.getType() == ConfirmationLineVO.ICON_TYPE) {
                        ScreenUtil.addNewIconValue(grid, vo.getLabel(), vo.getValue(), vo.getDrawable());
                    } else if (vo.getType() == ConfirmationLineVO.INFO_TYPE) {
                        ScreenUtil.addNewInfoValue(grid, vo.getLabel(), vo.getValue());
                    } else if (vo.getType() == ConfirmationLineVO.INFO_TYPE_WITHOUT_ICON) {
                        ScreenUtil.addNewInfoValueWithOutIcon(grid, vo.getLabel(), vo.getValue());
                    } else if (vo.getType() == ConfirmationLineVO.SEPARATOR_TYPE) {
                        ScreenUtil.addNewSeparatorLine(grid);
                    } else if (vo.getType() == ConfirmationLineVO.HEADER_TYPE) {
                        ScreenUtil.addHeaderValue(grid, vo.getLabel());
                    }
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This is an overload taking String, not an override of Dialog.setTitle(CharSequence), so it
     * is picked only for String-typed arguments. It writes only the toolbar text and does nothing
     * if that view was not found.
     */
    public void setTitle(final String title) {
        if (tvTitleToolbar != null) {
            tvTitleToolbar.setText(title);
        }
    }
}
