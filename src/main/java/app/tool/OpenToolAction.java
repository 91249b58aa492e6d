/*
 * Handles a tool tap by checking screen.updatedAt. When 600 ms or more have passed, it records the
 * time and hands screen.startActivity an intent for ToolActivity that carries the slug.
 */
package app.tool;

import android.content.Intent;

import com.zenroro.app.ToolActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Opens a tool's screen, ignoring taps that come within 600 ms of the last accepted one. */
public final class OpenToolAction implements Function1{
	// The catalogue screen that opens the tool screen
	public final ToolsFragment screen;
	public OpenToolAction(ToolsFragment screen){
		this.screen = screen;
	}
	@Override
	public final Object invoke(Object o){
		ToolDef tool = (ToolDef)o;
		Intrinsics.checkNotNullParameter(tool,"tool");
		// Taps at 1000 ms and 1400 ms: the second is dropped because 400 < 600.
		long now=System.currentTimeMillis(); if(now-screen.updatedAt>=600L){screen.updatedAt=now; Intent intent=new Intent(screen.requireContext(),ToolActivity.class); intent.putExtra("extra_tool_slug",tool.slug); screen.startActivity(intent);} return Unit.INSTANCE;
	}
}
