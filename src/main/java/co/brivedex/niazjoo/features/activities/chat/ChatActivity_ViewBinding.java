/*
 * Connects ChatActivity's annotated fields and click handlers to its inflated layout. The
 * constructor looks up each view by id, casts it, stores it in the activity, sets debounced
 * listeners on the send image and the toolbar menu, and loads the title string. unbind undoes this
 * by nulling the fields and detaching both listeners, and may run only once.
 */
package co.brivedex.niazjoo.features.activities.chat;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

import com.wang.avi.AVLoadingIndicatorView;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  private View imgSendView;

  private View toolbarMenuView;

  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls fail with an error naming the field if the layout lacks the id or the
    // view has the wrong type.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_title1 = Utils.findRequiredViewAsType(source, R.id.empty_view_title1, "field 'empty_title1'", TextView.class);
    target.empty_image = Utils.findRequiredViewAsType(source, R.id.empty_view_image, "field 'empty_image'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'txtTitle'", TextView.class);
    target.rvChat = Utils.findRequiredViewAsType(source, R.id.reyclerview_message_list, "field 'rvChat'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_send, "field 'imgSend' and method 'img_send'");
    target.imgSend = Utils.castView(view, R.id.img_send, "field 'imgSend'", ImageView.class);
    // The view is kept in a field so that unbind can remove its listener later.
    imgSendView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has handled the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.img_send();
      }
    });
    target.edtChatbox = Utils.findRequiredViewAsType(source, R.id.edt_chatbox, "field 'edtChatbox'", EditText.class);
    target.LoadingChat = Utils.findRequiredViewAsType(source, R.id.LoadingChat, "field 'LoadingChat'", AVLoadingIndicatorView.class);
    target.LoadingView = Utils.findRequiredViewAsType(source, R.id.LoadingView, "field 'LoadingView'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_menu, "method 'onBackPress'");
    toolbarMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackPress();
      }
    });

    Context context = source.getContext();
    target.titleChat = context.getResources().getString(R.string.chatSupport);
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty_view = null;
    target.empty_title1 = null;
    target.empty_image = null;
    target.txtTitle = null;
    target.rvChat = null;
    target.imgSend = null;
    target.edtChatbox = null;
    target.LoadingChat = null;
    target.LoadingView = null;

    // Detaching the listeners means the views no longer hold the activity through the captured
    // target.
    imgSendView.setOnClickListener(null);
    imgSendView = null;
    toolbarMenuView.setOnClickListener(null);
    toolbarMenuView = null;
  }
}
