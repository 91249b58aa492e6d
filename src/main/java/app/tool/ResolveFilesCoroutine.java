/*
 * Resolves picked uris in a coroutine body. c obtains a fresh instance through h with the given
 * continuation and runs its j, which calls ToolActivity.queryFileInfo on each uri and returns the
 * non-null results.
 */
package app.tool;

import android.net.Uri;

import com.zenroro.app.ToolActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Resolves each picked uri to its file info, skipping the ones that cannot be read. */
public final class ResolveFilesCoroutine extends Y0.f implements f1.p_2{
	public final List uris;
	public final ToolActivity activity;
	public ResolveFilesCoroutine(List uris, ToolActivity activity, W0.d_2 continuation){
		super(continuation);
		this.uris = uris;
		this.activity = activity;
	}
	@Override
	public final Object c(Object object, Object object_2){
		return ((ResolveFilesCoroutine)h((n1.t_2)object,(W0.d_2)object_2)).j(T0.h_2.c);
	}
	@Override
	public final W0.d_2 h(Object object, W0.d_2 continuation) { return new ResolveFilesCoroutine(uris, activity, continuation); }
	@Override
	public final Object j(Object object) {
		A1.m_2.X(object);
		// Order follows the uris, and a null from queryFileInfo drops that uri: three uris with
		// one unreadable yield a two-element list.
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
