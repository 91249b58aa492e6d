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
			// The read grant is added to both the inner intent and the chooser around it; the chooser
			// title is a fixed string.
			case 0: { Intrinsics.checkNotNullParameter(context,"context");Intrinsics.checkNotNullParameter(savedFile,"saved");Intent intent=new Intent(Intent.ACTION_VIEW);intent.setDataAndType(savedFile.uri,savedFile.mimeType);intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);Intent chooser=Intent.createChooser(intent,"খুলুন");chooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);context.startActivity(chooser); break; }
			default: { Intrinsics.checkNotNullParameter(context,"context");Intrinsics.checkNotNullParameter(savedFile,"saved");Intent intent=new Intent(Intent.ACTION_SEND);intent.setType(savedFile.mimeType);intent.putExtra(Intent.EXTRA_STREAM,savedFile.uri);intent.putExtra(Intent.EXTRA_SUBJECT,savedFile.fileName);intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);Intent chooser=Intent.createChooser(intent,"\u09b6\u09c7\u09af\u09bc\u09be\u09b0 \u0995\u09b0\u09c1\u09a8");chooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);context.startActivity(chooser); }
		}
	}
}
