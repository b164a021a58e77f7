package unnamed;

import android.content.DialogInterface;

import com.telbevio.gui.ui.quotation.QuotationAddActivity;

/** Picks the price unit of a new quotation and shows it on the unit button. */
public class UnitSelectListener implements DialogInterface.OnClickListener {
    private final QuotationAddActivity host;

    public UnitSelectListener(QuotationAddActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        host.unitIndex = which;
        host.priceButton.setText(host.units[which]);
    }
}
