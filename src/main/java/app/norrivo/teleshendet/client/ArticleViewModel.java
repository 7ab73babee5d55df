/*
 * Fetches articles, benefits and three advertisement banners from a GraphQL server through the
 * inherited Apollo client, and hands each result to the UI as LiveData. Every public method builds
 * a query, enqueues it and returns a LiveData at once. The result arrives later through postValue,
 * wrapped in ApiResponse either as data or as an ApiResponseError. Article and banner results go
 * into LiveData fields that live as long as the view model, so repeated calls share one holder.
 * The article list, benefit list and single benefit get a new holder per call.
 */
package app.norrivo.teleshendet.client;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.norrivo.teleshendet.model.ApiResponse;
import app.norrivo.teleshendet.model.ApiResponseError;
import app.norrivo.teleshendet.viewmodel.TeleDocViewModel;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.example.ArticleAdvertisementQuery;
import com.example.ArticleQuery;
import com.example.BenefitsQuery;
import com.example.BottomAdvertisementQuery;
import com.example.GetBenefitByIdQuery;
import com.example.MyArticlesQuery;
import com.example.TopAdvertisementQuery;

public class ArticleViewModel extends TeleDocViewModel {

    /**
     * Shared holder for getArticle: each call returns this same object. An observer attached after
     * an earlier call also receives later articles, and when two requests overlap, the reply that
     * arrives last is the value that remains.
     */
    private final MutableLiveData<ApiResponse<ArticleQuery.Data>> article = new MutableLiveData<>();
    /**
     * Like article, the three banner holders are reused across calls, so calling a banner getter
     * again refreshes the value seen by every existing observer rather than creating a new stream.
     */
    private final MutableLiveData<ApiResponse<TopAdvertisementQuery.Data>> topHomeBanner = new MutableLiveData<>();
    private final MutableLiveData<ApiResponse<BottomAdvertisementQuery.Data>> bottomHomeBanner = new MutableLiveData<>();
    private final MutableLiveData<ApiResponse<ArticleAdvertisementQuery.Data>> articleBanner = new MutableLiveData<>();

    public ArticleViewModel(Application application) {
        super(application);
    }

    /**
     * Returns immediately, before the network reply, and the holder stays empty until a callback
     * posts. Example: getArticle(5) followed by getArticle(7) both return the same object, which
     * ends up holding whichever reply came back last.
     */
    public MutableLiveData<ApiResponse<ArticleQuery.Data>> getArticle(int articleId) {
        ArticleQuery getDoctorsQuery = new ArticleQuery(articleId);
        // enqueue runs the request off the calling thread, which is why the callbacks use
        // postValue rather than setValue. postValue hands the value to the main thread, and
        // several posts made before it runs collapse into the last one.
        apolloClient.query(getDoctorsQuery).enqueue(new ApolloCall.Callback<ArticleQuery.Data>() {
            @Override
            public void onResponse(Response<ArticleQuery.Data> response) {

                // GraphQL errors arrive as a normal response. Only the first error's message is
                // kept, and the error code is the Response object's hashCode, so the code differs
                // for each reply and carries nothing from the server.
                if (response.hasErrors()) {
                    article.postValue(new ApiResponse<>(new ApiResponseError(response.hashCode(), response.getErrors().get(0).getMessage())));
                } else {
                    // When the response lists no errors, getData is wrapped as it is, with no null
                    // check.
                    article.postValue(new ApiResponse<>(response.getData()));
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                // Transport or parsing failures land here instead of in onResponse. The stack
                // trace is printed, and the exception's own hashCode and message become the error
                // posted to observers.
                e.printStackTrace();
                article.postValue(new ApiResponse<>(new ApiResponseError(e.hashCode(), e.getMessage())));
            }
        });
        return this.article;
    }

    public MutableLiveData<ApiResponse<MyArticlesQuery.Data>> getMyArticles() {
        // A fresh holder per call, unlike the shared fields, so each caller observes only the
        // reply to its own request.
        MutableLiveData<ApiResponse<MyArticlesQuery.Data>> articlesList = new MutableLiveData<>();
        MyArticlesQuery getDoctorsQuery = new MyArticlesQuery();
        apolloClient.query(getDoctorsQuery).enqueue(new ApolloCall.Callback<MyArticlesQuery.Data>() {
            @Override
            public void onResponse(Response<MyArticlesQuery.Data> response) {
                if (response.hasErrors()) {
                    articlesList.postValue(new ApiResponse<>(new ApiResponseError(response.hashCode(), response.getErrors().get(0).getMessage())));
                } else {
                    articlesList.postValue(new ApiResponse<>(response.getData()));
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                e.printStackTrace();
                articlesList.postValue(new ApiResponse<>(new ApiResponseError(e.hashCode(), e.getMessage())));
            }
        });
        return articlesList;
    }

    public MutableLiveData<ApiResponse<BenefitsQuery.Data>> getMyBenefits() {
        MutableLiveData<ApiResponse<BenefitsQuery.Data>> benefitsList = new MutableLiveData<>();
        BenefitsQuery getDoctorsQuery = new BenefitsQuery();
        apolloClient.query(getDoctorsQuery).enqueue(new ApolloCall.Callback<BenefitsQuery.Data>() {
            @Override
            public void onResponse(Response<BenefitsQuery.Data> response) {

                if (response.hasErrors()) {
                    benefitsList.postValue(new ApiResponse<>(new ApiResponseError(response.hashCode(), response.getErrors().get(0).getMessage())));
                } else {
                    benefitsList.postValue(new ApiResponse<>(response.getData()));
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                e.printStackTrace();
                benefitsList.postValue(new ApiResponse<>(new ApiResponseError(e.hashCode(), e.getMessage())));
            }
        });
        return benefitsList;
    }

    /**
     * Same pattern as getMyBenefits, but fetches one benefit by id. The boxed Integer goes
     * straight to the generated query constructor.
     */
    public MutableLiveData<ApiResponse<GetBenefitByIdQuery.Data>> geBenefit(Integer id) {
        MutableLiveData<ApiResponse<GetBenefitByIdQuery.Data>> benefitsList = new MutableLiveData<>();
        GetBenefitByIdQuery getDoctorsQuery = new GetBenefitByIdQuery(id);
        apolloClient.query(getDoctorsQuery).enqueue(new ApolloCall.Callback<GetBenefitByIdQuery.Data>() {
            @Override
            public void onResponse(Response<GetBenefitByIdQuery.Data> response) {

                if (response.hasErrors()) {
                    benefitsList.postValue(new ApiResponse<>(new ApiResponseError(response.hashCode(), response.getErrors().get(0).getMessage())));
                } else {
                    benefitsList.postValue(new ApiResponse<>(response.getData()));
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                e.printStackTrace();
                benefitsList.postValue(new ApiResponse<>(new ApiResponseError(e.hashCode(), e.getMessage())));
            }
        });
        return benefitsList;
    }

    /**
     * Returns the shared topHomeBanner holder, so a second call refreshes the value for observers
     * of the first.
     */
    public MutableLiveData<ApiResponse<TopAdvertisementQuery.Data>> getTopHomeBanner() {
        TopAdvertisementQuery topAdvertisementQuery = new TopAdvertisementQuery();
        apolloClient.query(topAdvertisementQuery).enqueue(new ApolloCall.Callback<TopAdvertisementQuery.Data>() {
            @Override
            public void onResponse(Response<TopAdvertisementQuery.Data> response) {

                if (response.hasErrors()) {
                    topHomeBanner.postValue(new ApiResponse<>(new ApiResponseError(response.hashCode(), response.getErrors().get(0).getMessage())));
                } else {
                    topHomeBanner.postValue(new ApiResponse<>(response.getData()));
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                e.printStackTrace();
                topHomeBanner.postValue(new ApiResponse<>(new ApiResponseError(e.hashCode(), e.getMessage())));
            }
        });
        return this.topHomeBanner;
    }

    public MutableLiveData<ApiResponse<BottomAdvertisementQuery.Data>> getBottomHomeBanner() {
        BottomAdvertisementQuery bottomAdvertisementQuery = new BottomAdvertisementQuery();
        apolloClient.query(bottomAdvertisementQuery).enqueue(new ApolloCall.Callback<BottomAdvertisementQuery.Data>() {
            @Override
            public void onResponse(Response<BottomAdvertisementQuery.Data> response) {

                if (response.hasErrors()) {
                    bottomHomeBanner.postValue(new ApiResponse<>(new ApiResponseError(response.hashCode(), response.getErrors().get(0).getMessage())));
                } else {
                    bottomHomeBanner.postValue(new ApiResponse<>(response.getData()));
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                e.printStackTrace();
                bottomHomeBanner.postValue(new ApiResponse<>(new ApiResponseError(e.hashCode(), e.getMessage())));
            }
        });
        return this.bottomHomeBanner;
    }

    /**
     * Writes only to articleBanner, which no other method touches, so it stays independent of the
     * two home banners.
     */
    public MutableLiveData<ApiResponse<ArticleAdvertisementQuery.Data>> getArticleBanner() {
        ArticleAdvertisementQuery articleAdvertisementQuery = new ArticleAdvertisementQuery();
        apolloClient.query(articleAdvertisementQuery).enqueue(new ApolloCall.Callback<ArticleAdvertisementQuery.Data>() {
            @Override
            public void onResponse(Response<ArticleAdvertisementQuery.Data> response) {

                if (response.hasErrors()) {
                    articleBanner.postValue(new ApiResponse<>(new ApiResponseError(response.hashCode(), response.getErrors().get(0).getMessage())));
                } else {
                    articleBanner.postValue(new ApiResponse<>(response.getData()));
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                e.printStackTrace();
                articleBanner.postValue(new ApiResponse<>(new ApiResponseError(e.hashCode(), e.getMessage())));
            }
        });
        return this.articleBanner;
    }
}
