package unnamed

import com.data.entities.ArticleDataEntity
import com.data.entities.ArticleEntity
import com.domain.models.Article
import com.domain.models.ArticleData

class ArticleParser {
    fun parse(entity: ArticleEntity): Article = Article(entity.title, entity.content)
}

class ArticleDataMapper(private val articleParser: ArticleParser) {
    fun map(entity: ArticleDataEntity): ArticleData = ArticleData(
        entity.articles.map(articleParser::parse),
        entity.bitingTextArticle,
        entity.obedienceTextArticle,
        entity.barkingTextArticle,
    )
}
