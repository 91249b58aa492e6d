/*
 * Builds a chooser for a saved file and starts it from the activity. Action 0 wraps an ACTION_VIEW
 * intent carrying the file's uri and MIME type. Any other action wraps ACTION_SEND, with the uri
 * as the stream extra and the file name as the subject.
 */
package app.tool;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenroro.app.ToolActivity;
import kotlin.jvm.internal.Intrinsics;

/** Opens or shares a saved file through a chooser. */
public final class ShareListener implements View.OnClickListener{
	public final int action;
	public final ToolActivity activity;
	public final SavedFile savedFile;
	public ShareListener(ToolActivity activity, SavedFile savedFile, int action){
		this.action = action;
		this.activity = activity;
		this.savedFile = savedFile;
	}
	@Override
	public final void onClick(View it){
		SavedFile savedFile = this.savedFile;
		// The activity is the Context that starts the chooser.
		Context context = this.activity;
		switch(action){
			// Flag 1 is added to both the inner intent and the chooser around it; the chooser
			// title is a fixed string.
			case 0: { Intrinsics.checkNotNullParameter(context,"context");Intrinsics.checkNotNullParameter(savedFile,"saved");Intent i=new Intent("android.intent.action.VIEW");i.setDataAndType(savedFile.uri,savedFile.mimeType);i.addFlags(1);Intent c=Intent.createChooser(i,"খুলুন");c.addFlags(1);context.startActivity(c); break; }
			default: { Intrinsics.checkNotNullParameter(context,"context");Intrinsics.checkNotNullParameter(savedFile,"saved");Intent i=new Intent("android.intent.action.SEND");i.setType(savedFile.mimeType);i.putExtra("android.intent.extra.STREAM",savedFile.uri);i.putExtra("android.intent.extra.SUBJECT",savedFile.fileName);i.addFlags(1);Intent c=Intent.createChooser(i,"\u09b6\u09c7\u09af\u09bc\u09be\u09b0 \u0995\u09b0\u09c1\u09a8");c.addFlags(1);context.startActivity(c); }
		}
	}
}
