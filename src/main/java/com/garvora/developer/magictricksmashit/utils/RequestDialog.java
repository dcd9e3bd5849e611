/*
 * Dialog with a name field and send and cancel buttons. Send trims the text and either shows an
 * error toast or passes the name to MyApplication.trackEvent and closes the dialog. Cancel closes
 * it and sends nothing.
 */
package com.garvora.developer.magictricksmashit.utils;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.garvora.developer.magictricksmashit.Application.MyApplication;
import com.garvora.developer.magictricksmashit.R;
import com.pelderix.toasts.lib.toast.ToastFactory;

/**
 * Asks for the name of a card back the app lacks and reports it as a "Request" event. A blank name
 * shows an error toast and keeps the dialog open.
 */
public class RequestDialog extends AppCompatDialog {

    public RequestDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.request_card);
        // The layout must be set before the findViewById calls below, which would otherwise find
        // nothing.
        setContentView(R.layout.dialog_request_card);
        final EditText cardName = (EditText) findViewById(R.id.et_card_name);

        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes a name of spaces only count as empty: "  " is refused, as
                // ChooseCardTest checks.
                String name = cardName.getText().toString().trim();
                if (name.isEmpty()) {
                    ToastFactory.makeErrorToast(getContext(), getContext().getString(R.string.request_card_empty), Toast.LENGTH_SHORT).show();
                    // Returning without dismiss keeps the dialog and the typed text on screen.
                    return;
                }
                // The event goes out before dismiss, with category "Request", action "Request
                // card" and the trimmed name as label.
                MyApplication.getInstance().trackEvent("Request", "Request card", name);
                dismiss();
            }
        });
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel, unlike dismiss, also runs any cancel listener, and no event is sent.
                cancel();
            }
        });
    }
}
