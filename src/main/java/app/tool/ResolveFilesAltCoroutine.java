/*
 * Has the same body as ResolveFilesCoroutine. c gets a new instance from h bound to the
 * continuation and runs j, which passes every uri to ToolActivity.queryFileInfo and gathers the
 * results that are not null.
 */
package app.tool;

import android.net.Uri;

import com.zenroro.app.ToolActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Resolves each picked uri to its file info, skipping the ones that cannot be read. */
public final class ResolveFilesAltCoroutine extends Y0.f implements f1.p_2{
	public final List uris;
	public final ToolActivity activity;
	public ResolveFilesAltCoroutine(List uris, ToolActivity activity, W0.d_2 continuation){
		super(continuation);
		this.uris = uris;
		this.activity = activity;
	}
	@Override
	public final Object c(Object object, Object object_2){
		return ((ResolveFilesAltCoroutine)h((n1.t_2)object,(W0.d_2)object_2)).j(T0.h_2.c);
	}
	/**
	 * Only uris, activity and the continuation carry over; the first argument is ignored.
	 */
	@Override
	public final W0.d_2 h(Object object, W0.d_2 continuation) { return new ResolveFilesAltCoroutine(uris, activity, continuation); }
	@Override
	public final Object j(Object object) {
		A1.m_2.X(object);
		// Entries keep uri order, and uris whose lookup returns null are skipped: an input of four
		// with two unreadable gives two entries.
		Collection collection = new ArrayList<>();
		for (Object obj : (Iterable) uris) {
			PickedFile pickedFile = ToolActivity.queryFileInfo(activity, (Uri)obj);
			if (pickedFile != null) {
				((List<PickedFile>)(Object)collection).add(pickedFile);
			}
		}
		return collection;
	}
}
