/*
 * Gives typed references into the live_support_web_view_fragment tree: the root LinearLayout, its
 * toolbar with back and close buttons, the Lottie progress view and the WebView. inflate builds
 * the tree and hands it to bind. bind resolves the five children by id in order and either calls
 * the constructor or throws for the first absent id. The constructor and rootView are public, so a
 * caller can also assemble a binding from views it already holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvonix.R;

/**
 * View binding of the live-support web chat (live_support_web_view_fragment): the toolbar with
 * its back and close buttons, the progress animation and the chat web view.
 */
public final class SysaViaWebViewBinding implements ViewBinding {

	@NonNull
	public final LinearLayout rootView;

	@NonNull
	public final LinearLayout toolbar;

	@NonNull
	public final ImageView backButton;

	@NonNull
	public final ImageView closeButton;

	@NonNull
	public final LottieAnimationView lottieProgressDialog;

	@NonNull
	public final WebView webView;

	public SysaViaWebViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout toolbar,
			@NonNull ImageView backButton, @NonNull ImageView closeButton,
			@NonNull LottieAnimationView lottieProgressDialog, @NonNull WebView webView) {
		this.rootView = rootView;
		this.toolbar = toolbar;
		this.backButton = backButton;
		this.closeButton = closeButton;
		this.lottieProgressDialog = lottieProgressDialog;
		this.webView = webView;
	}

	@NonNull
	public static SysaViaWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Passes the parent only for layout params and attaches by hand, because inflating with
		// attach true would return the parent instead of the fragment root.
		View root = inflater.inflate(R.layout.live_support_web_view_fragment, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static SysaViaWebViewBinding bind(@NonNull View rootView) {
		int id;
		// The first missing view is named in the exception.
		missingId:
		{
			id = R.id.toolbar;
			LinearLayout toolbar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
			if (toolbar == null) {
				break missingId;
			}
			id = R.id.backButton;
			ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (backButton == null) {
				break missingId;
			}
			id = R.id.closeButton;
			ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (closeButton == null) {
				break missingId;
			}
			id = R.id.lottieProgressDialog;
			LottieAnimationView lottieProgressDialog = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
			if (lottieProgressDialog == null) {
				break missingId;
			}
			id = R.id.webView;
			WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
			if (webView == null) {
				break missingId;
			}
			// The root must be a LinearLayout; a root of another type fails here with
			// ClassCastException even though every child was found.
			return new SysaViaWebViewBinding((LinearLayout) rootView, toolbar, backButton, closeButton, lottieProgressDialog, webView);
		}
		// id still holds the lookup that broke out, and getResourceName turns it into the full
		// resource name for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}
}
