package com.braravia.nextwork.engine.model;

import com.braravia.nextwork.exception.InternalErrorException;
import com.braravia.nextwork.exception.NoInternetConnectionException;
import com.braravia.nextwork.exception.NullBodyException;
import com.braravia.nextwork.exception.ServerNotFoundException;
import com.braravia.nextwork.exception.StatusCodeException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import m.a.q_2;
import m.a.u;
import m.a.v;
import m.a.z.g;

import r.m_2;

/**
 * Turns status codes and invalid bodies into errors, then maps connection failures.
 */
public class ResultChecker<T extends NextworkResult> implements v<m_2<T>, m_2<T>> {
    @Override
    public q_2<m_2<T>> apply(q_2<m_2<T>> upstream) {
        return
                upstream
                        .a(this::handleExceptionSingle)
                        .c(checkExceptionSingle());
    }

    private g<Throwable, u<m_2<T>>> checkExceptionSingle() {
        return throwable -> {
            // Both cases keep the original message under NoInternetConnectionException; other
            // throwables pass unchanged.
            if (throwable instanceof UnknownHostException || throwable instanceof ConnectException) {
                return q_2.a(new NoInternetConnectionException(throwable.getMessage()));
            }
            else {
                return q_2.a(throwable);
            }
        };
    }

    /**
     * Checks run in this order, so 409 returns the response before any null-body check.
     */
    private q_2<m_2<T>> handleExceptionSingle(m_2<T> response) throws IOException {
        if (response.b() == 404) {
            return q_2.a(new ServerNotFoundException(404));
        } else if (response.b() == 500) {
            return q_2.a(new InternalErrorException(500));
        }
        else if (response.b() == 409) {
            return q_2.a(response);}
        else if (response.b() == 401) {
            // Reading the error body can throw IOException, which this method declares.
            return q_2.a(new StatusCodeException(response.b(), response.c().string()));
        }
        else if (response.a() == null) {
            return q_2.a(new NullBodyException(response.c().string()));
        } else if (response.a() != null) {
            // validateResult runs twice when it reports a failure, so each call must give the same
            // answer.
            if (response.a().validateResult() != null) {
                return q_2.a(response.a().validateResult());
            } else
                return q_2.a(response);
        } else {
            return q_2.a(response);

        }
    }
}
