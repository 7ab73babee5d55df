/*
 * Collects one screen's list items: an optional top advertisement, a list of articles and an
 * optional bottom advertisement. Callers set the parts, call addItems to flatten them into one
 * list, then read it through getArrayList.
 */
package app.norrivo.teleshendet.model;

import com.example.BottomAdvertisementQuery;
import com.example.MyArticlesQuery;
import com.example.TopAdvertisementQuery;

import java.util.ArrayList;
import java.util.List;

public class ArticlesObject{

    ArrayList<Object> arrayList = new ArrayList<>();
    List<MyArticlesQuery.Node> articles;
    TopAdvertisementQuery.Advertisement topAd;
    BottomAdvertisementQuery.Advertisement bottomAd;

    public ArticlesObject(){}

    public ArticlesObject(TopAdvertisementQuery.Advertisement topAd,
                          BottomAdvertisementQuery.Advertisement bottomAd){
        this.topAd = topAd;
        this.bottomAd = bottomAd;
    }

    public ArticlesObject(ArrayList<MyArticlesQuery.Node> articles){
        this.articles = articles;
        arrayList = new ArrayList<>();
    }

    public void setArticles(List<MyArticlesQuery.Node> articles) {
        this.articles = articles;
    }

    public void setTopAd(TopAdvertisementQuery.Advertisement topAd) {
        this.topAd = topAd;
    }

    public void setBottomAd(BottomAdvertisementQuery.Advertisement bottomAd) {
        this.bottomAd = bottomAd;
    }

    public void clear(){
        arrayList.clear();
    }

    /**
     * Appends in order top ad, articles, bottom ad, skipping null parts; with a top ad, three
     * articles and no bottom ad the list gets four items. It does not clear first, so a second
     * call repeats them unless clear() runs before it.
     */
    public void addItems() {
        if (topAd != null) arrayList.add(topAd);
        if (articles != null) arrayList.addAll(articles);
        if (bottomAd != null) arrayList.add(bottomAd);
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<Object> getArrayList(){
        return this.arrayList;
    }
}
