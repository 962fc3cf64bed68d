/*
 * Java entry points for building and folding Kotlin flows: flow passes its suspending block to
 * FlowFactory.create, and reduce folds source from initial through FlowKt.fold.
 */
package app.flow;

import kotlin.BuilderInference;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.ExperimentalCoroutinesApi;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FlowBuildersKt {
    @NotNull
    public static final <T> Flow<T> flow(@BuilderInference @NotNull Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
        return FlowFactory.create(block);
    }

    @ExperimentalCoroutinesApi
    @Nullable
    public static final <T, R> Object reduce(@NotNull Flow<? extends T> source, R initial, @NotNull Function3<? super R, ? super T, ? super Continuation<? super R>, ? extends Object> operation, @NotNull Continuation<? super R> continuation) {
        // Unlike the Kotlin reduce operator, the accumulator starts from initial rather than the
        // first element, so an empty flow yields initial; as with any suspend call made from Java,
        // the return may be the suspension marker.
        return FlowKt.fold(source, initial, operation, continuation);
    }
}
