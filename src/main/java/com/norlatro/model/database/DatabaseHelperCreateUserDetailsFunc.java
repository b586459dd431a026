/*
 * Maps each UserModel to the result of UserDetails.createUserDetails, packaged as an RxJava Func1.
 */
package com.norlatro.model.database;

import com.norlatro.model.user.details.UserDetails;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class DatabaseHelperCreateUserDetailsFunc implements Func1 {
    /**
     * The function holds no state, so this one shared instance serves every caller of
     * lambdaFactory$.
     */
    private static final DatabaseHelperCreateUserDetailsFunc instance = new DatabaseHelperCreateUserDetailsFunc();

    private DatabaseHelperCreateUserDetailsFunc() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return UserDetails.createUserDetails((UserModel) obj);
    }
}
