/*
 * Click listener bound to one message template that hands the template to its adapter's
 * template-click callback. The callback is read from the adapter on every click, so a callback
 * replaced after binding is the one that gets invoked.
 */
package app.ui.callbacks;

import android.view.View;

import com.lorvonix.domain.model.MessageTemplateDTO;

public final class MessageTemplateClickListener implements View.OnClickListener {
    public final MessageTemplateAdapter owner;
    public final MessageTemplateDTO template;

    public MessageTemplateClickListener(MessageTemplateAdapter messageTemplateAdapter, MessageTemplateDTO messageTemplateDTO) {
        this.owner = messageTemplateAdapter;
        this.template = messageTemplateDTO;
    }

    @Override
    public final void onClick(View view) {
        this.owner.getOnTemplateClick().invoke(this.template);
    }
}
