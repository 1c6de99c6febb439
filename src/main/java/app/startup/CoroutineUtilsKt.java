/*
 * Static helpers covering self-safe exception suppression, view visibility, a toIndex bound check,
 * coroutine creation and interception, Result failure handling, lazy values and small sets. The
 * coroutine helpers connect in order: createCoroutineUnintercepted or createCoroutineWithReceiver
 * builds a continuation, and intercepted then resolves it through the context's interceptor once
 * and caches the result. createFailure and throwOnFailure form a pair: the first wraps an
 * exception in Result.Failure, and the second unwraps it and rethrows it.
 */
package app.startup;

import android.view.View;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import intrinsics.Intrinsics;

import java.util.Collections;
import java.util.Set;

import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;

import base.Lazy;
import base.Result;
import base.SafePublicationLazyImpl;
import base.SynchronizedLazyImpl;
import base.Unit;
import base.UnsafeLazyImpl;

import collections.ArraysKt;
import collections.EmptySet;

import coroutines.Continuation;
import coroutines.ContinuationInterceptor;
import coroutines.CoroutineContext;
import coroutines.EmptyCoroutineContext;

import continuations.ContinuationImpl;
import continuations.SuspendLambda;

import platform.SuppressionStrategy;

import wellness.coroutines.Function1Coroutine;
import wellness.coroutines.Function2Coroutine;
import wellness.coroutines.ReceiverFunction1Coroutine;
import wellness.coroutines.ReceiverFunction2Coroutine;

public class CoroutineUtilsKt {


    /**
     * A throwable cannot suppress itself, so the call is skipped when both arguments are the same
     * object.
     */
    public static final void addSuppressedSafely(Throwable $this$addSuppressed, Throwable exception) {
        Intrinsics.checkNotNullParameter($this$addSuppressed, "$this$addSuppressed");
        Intrinsics.checkNotNullParameter(exception, "exception");
        if ($this$addSuppressed != exception) {
            SuppressionStrategy.INSTANCE.addSuppressed($this$addSuppressed, exception);
        }
    }


    public static final void setHidden(View view, boolean value) {
        Intrinsics.checkNotNullParameter(view, "view");
        // True maps to 8 (View.GONE) and false to 0 (View.VISIBLE), so a hidden view also frees
        // its layout space.
        view.setVisibility(value ? 8 : 0);
    }


    public static final void checkToIndex(int $this$checkToIndex, int size) {
        // Only the upper bound is checked: toIndex 5 with size 5 passes, and toIndex 6 with size 5
        // throws.
        if ($this$checkToIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + $this$checkToIndex + ") is greater than size (" + size + ").");
        }
    }


    public static final <T> Continuation<Unit> createCoroutineUnintercepted(Function1<? super Continuation<? super T>, ? extends Object> $this$createCoroutineUnintercepted, Continuation<? super T> completion) {
        Intrinsics.checkNotNullParameter($this$createCoroutineUnintercepted, "$this$createCoroutineUnintercepted");
        Intrinsics.checkNotNullParameter(completion, "completion");
        Intrinsics.checkNotNullParameter(completion, "completion");
        // A SuspendLambda builds its own continuation through create; any other function is
        // wrapped in a coroutine object chosen by the completion's context.
        if ($this$createCoroutineUnintercepted instanceof SuspendLambda) {
            return ((SuspendLambda) $this$createCoroutineUnintercepted).create(completion);
        }
        CoroutineContext context = completion.getContext();
        // The empty context selects Function1Coroutine, and any other context selects
        // ReceiverFunction1Coroutine, which receives the context.
        return context == EmptyCoroutineContext.INSTANCE ? new Function1Coroutine(completion, completion, $this$createCoroutineUnintercepted) : new ReceiverFunction1Coroutine(completion, context, completion, context, $this$createCoroutineUnintercepted);
    }


    public static final <R, T> Continuation<Unit> createCoroutineWithReceiver(Function2<? super R, ? super Continuation<? super T>, ? extends Object> $this$createCoroutineUnintercepted, R receiver, Continuation<? super T> completion) {
        Intrinsics.checkNotNullParameter($this$createCoroutineUnintercepted, "$this$createCoroutineUnintercepted");
        Intrinsics.checkNotNullParameter(completion, "completion");
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Same dispatch as createCoroutineUnintercepted, except the receiver is passed to create
        // or stored in the wrapper next to the function.
        if ($this$createCoroutineUnintercepted instanceof SuspendLambda) {
            return ((SuspendLambda) $this$createCoroutineUnintercepted).create(receiver, completion);
        }
        CoroutineContext context = completion.getContext();
        return context == EmptyCoroutineContext.INSTANCE ? new Function2Coroutine(completion, completion, $this$createCoroutineUnintercepted, receiver) : new ReceiverFunction2Coroutine(completion, context, completion, context, $this$createCoroutineUnintercepted, receiver);
    }


    public static final Object createFailure(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        // Returns Object so that a result slot can hold either a value or this Failure marker;
        // throwOnFailure turns the marker back into a thrown exception.
        return new Result.Failure(exception);
    }


    public static final <T> Continuation<T> intercepted(Continuation<? super T> $this$intercepted) {
        Intrinsics.checkNotNullParameter($this$intercepted, "$this$intercepted");
        // A continuation that is not a ContinuationImpl is returned unchanged, with no lookup.
        ContinuationImpl continuationImpl = $this$intercepted instanceof ContinuationImpl ? (ContinuationImpl) $this$intercepted : null;
        if (continuationImpl != null) {
            $this$intercepted = continuationImpl.intercepted;
            if ($this$intercepted == null) {
                // Ask the context's interceptor once and cache its result on the continuation.
                CoroutineContext context = continuationImpl.getContext();
                int interceptorId = ContinuationInterceptor.ID;
                ContinuationInterceptor interceptor = context.get(ContinuationInterceptor.Key.INSTANCE);
                // When there is no interceptor, or the interceptor returns null, the continuation
                // itself is cached, so later calls skip the lookup.
                if (interceptor == null || ($this$intercepted = interceptor.interceptContinuation(continuationImpl)) == null) {
                    $this$intercepted = continuationImpl;
                }
                continuationImpl.intercepted = (Continuation<Object>) $this$intercepted;
            }
        }
        return (Continuation<T>) $this$intercepted;
    }


    public static final void throwOnFailure(Object $this$throwOnFailure) {
        try {
            // Any value that is not a Result.Failure returns normally.
            if ($this$throwOnFailure instanceof Result.Failure) {
                throw ((Result.Failure) $this$throwOnFailure).exception;
            }
        } catch (Throwable throwable) {
            // The catch also receives the exception thrown just above, and sneakyThrow rethrows it
            // unchanged, even if it is a checked exception.
            throw sneakyThrow(throwable);
        }
    }

    public static final double toUnitDouble(long $this$toDouble) {
        // Reads the long as an unsigned 64-bit number. The upper 53 bits convert exactly, the
        // multiply by 2048 restores their place, and the low 11 bits are added. For example, 4096
        // gives 2*2048+0 = 4096.0, and -1 gives about 1.8446744073709552E19 rather than -1.0.
        return ((double) ($this$toDouble >>> 11)) * 2048 + ((double) ($this$toDouble & 2047));
    }

    public static final <T> Lazy<T> lazyInit(Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        // Gives the same lazy type as lazyWithMode with SYNCHRONIZED.
        return new SynchronizedLazyImpl<>(initializer, null, 2);
    }

    public static final <T> Lazy<T> lazyWithMode(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        switch (mode) {
            case NONE:
                return new UnsafeLazyImpl<>(initializer);
            case PUBLICATION:
                return new SafePublicationLazyImpl<>(initializer);
            case SYNCHRONIZED:
                return new SynchronizedLazyImpl<>(initializer, null, 2);
        }
        // Reached only for a mode outside the three handled cases.
        throw new NoWhenBranchMatchedException();
    }

    public static final <T> Set<T> setOfSingle(T element) {
        // Returns an immutable set holding just this element.
        Set<T> set = Collections.singleton(element);
        Intrinsics.checkNotNullExpressionValue(set, "java.util.Collections.singleton(element)");
        return set;
    }

    public static final <T> Set<T> setOfVararg(T... elements) {
         // An empty array returns the shared EmptySet instance instead of allocating a new set.
         return elements.length > 0 ? ArraysKt.toSet(elements) : (Set<T>) EmptySet.INSTANCE;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
