/*
 * Resolves picked uris in a coroutine body. invoke obtains a fresh instance through create with
 * the given continuation and runs invokeSuspend, which calls queryFileInfo per uri and returns the
 * non-null results.
 */
package app.tool;

import android.net.Uri;

import com.zenroro.app.ToolActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Resolves each picked uri to its file info, skipping the ones that cannot be read. */
public final class ResolveFilesCoroutine extends SuspendLambda implements Function2<Object, Object, Object>{
	public final List uris;
	public final ToolActivity activity;
	public ResolveFilesCoroutine(List uris, ToolActivity activity, Continuation continuation){
		super(2, continuation);
		this.uris = uris;
		this.activity = activity;
	}
	@Override
	public final Object invoke(Object scope, Object completion){
		return ((ResolveFilesCoroutine)create((CoroutineScope)scope,(Continuation)completion)).invokeSuspend(Unit.INSTANCE);
	}
	@Override
	public final Continuation create(Object object, Continuation continuation) { return new ResolveFilesCoroutine(uris, activity, continuation); }
	@Override
	public final Object invokeSuspend(Object object) {
		ResultKt.throwOnFailure(object);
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
