/*
 * Has the same body as ResolveFilesCoroutine. invoke gets a new instance from create bound to
 * the continuation and runs invokeSuspend, which passes each uri to queryFileInfo and gathers the
 * results that are not null.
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
public final class ResolveFilesAltCoroutine extends SuspendLambda implements Function2<Object, Object, Object>{
	public final List uris;
	public final ToolActivity activity;
	public ResolveFilesAltCoroutine(List uris, ToolActivity activity, Continuation continuation){
		super(2, continuation);
		this.uris = uris;
		this.activity = activity;
	}
	@Override
	public final Object invoke(Object scope, Object completion){
		return ((ResolveFilesAltCoroutine)create((CoroutineScope)scope,(Continuation)completion)).invokeSuspend(Unit.INSTANCE);
	}
	/**
	 * Only uris, activity and the continuation carry over; the first argument is ignored.
	 */
	@Override
	public final Continuation create(Object object, Continuation continuation) { return new ResolveFilesAltCoroutine(uris, activity, continuation); }
	@Override
	public final Object invokeSuspend(Object object) {
		ResultKt.throwOnFailure(object);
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
