/*
 * Loads people lists for a list screen through two GraphQL queries. getPatientList asks for
 * CLIENT-role accounts by keyword and page and posts into one shared LiveData, so each page
 * replaces the previous one. getMyContacts makes a new LiveData per call and wraps its result in
 * ApiResponse. It limits contacts to a created-at window computed when the call is made.
 */
package app.norrivo.teleshendet.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.norrivo.teleshendet.model.ApiResponse;
import app.norrivo.teleshendet.model.ApiResponseError;
import app.norrivo.teleshendet.tool.UtilsKt;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.example.GetAccountsQuery;
import com.example.GetMyContactsQuery;
import com.example.type.AccountRole;
import com.example.type.FromToDate;

public class PatientsListViewModel extends TeleDocViewModel {
    /**
     * Shared across calls: an observer receives every page loaded, and a late response can
     * overwrite a newer one.
     */
    private final MutableLiveData<GetAccountsQuery.Accounts> listMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<ApiResponse<GetMyContactsQuery.Data>> myContactsMutableLiveData;

    public PatientsListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * page and pageSize go straight into the query, so paging depends entirely on the server.
     */
    public LiveData<GetAccountsQuery.Accounts> getPatientList(String keyword, int page, int pageSize) {
        apolloClient.query(new GetAccountsQuery(AccountRole.CLIENT, keyword, page, pageSize)).enqueue(new ApolloCall.Callback<GetAccountsQuery.Data>() {
            @Override
            public void onResponse(@NonNull Response<GetAccountsQuery.Data> response) {
                // Null is posted both for GraphQL errors and for a failed request (below), so
                // observers cannot tell the two apart.
                listMutableLiveData.postValue(!response.hasErrors() ? response.getData().accounts() : null);
            }

            @Override
            public void onFailure(@NonNull ApolloException e) {
                e.printStackTrace();
                listMutableLiveData.postValue(null);
            }
        });
        return listMutableLiveData;
    }

    public LiveData<ApiResponse<GetMyContactsQuery.Data>> getMyContacts(final String keyword, final int page, final int pageSize) {
        myContactsMutableLiveData = new MutableLiveData<>();
        // Held locally so this call's result reaches its own LiveData even if getMyContacts is
        // called again before the response.
        final MutableLiveData<ApiResponse<GetMyContactsQuery.Data>> callLiveData = myContactsMutableLiveData;
        // The window runs from UtilsKt.last3MonthsDate() to UtilsKt.nowToDate(). Both are
        // evaluated on each call, so the window moves with the clock.
        FromToDate createdAt = FromToDate.builder().from(UtilsKt.last3MonthsDate()).to(UtilsKt.nowToDate()).build();
        apolloClient.query(new GetMyContactsQuery(keyword, createdAt, page, pageSize)).enqueue(new ApolloCall.Callback<GetMyContactsQuery.Data>() {
            @Override
            public void onResponse(@NonNull Response<GetMyContactsQuery.Data> response) {
                ApiResponse<GetMyContactsQuery.Data> result;
                if (response.hasErrors()) {
                    // Only the first error message is kept, with the response's hashCode as the
                    // code.
                    result = new ApiResponse<>(new ApiResponseError(response.hashCode(), response.getErrors().get(0).getMessage()));
                } else {
                    result = new ApiResponse<>(response.getData());
                }
                callLiveData.postValue(result);
            }

            @Override
            public void onFailure(@NonNull ApolloException e) {
                e.printStackTrace();
                // A failed request still yields an error ApiResponse, built from the exception's
                // hashCode and message.
                callLiveData.postValue(new ApiResponse<>(new ApiResponseError(e.hashCode(), e.getMessage())));
            }
        });
        return myContactsMutableLiveData;
    }
}
