/*
 * Renders the main screen from the view model's main LiveData as one vertically scrolling column:
 * an optional header banner, then a movies row and a series row of poster cards. MainScreen
 * observes the LiveData as Compose state, so each new MainResponse recomposes PostList. While the
 * response is null, or a list is null or empty, a row of ten blank placeholder cards fills that
 * row's place. Image URLs pass through replaceLinkToHttp before Coil loads them. Tapping a poster
 * card shows its title in a short toast.
 */
package info.alvevex.shast_nama.ui.main

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import coil.compose.rememberImagePainter
import coil.size.Scale
import info.alvevex.shast_nama.R
import info.alvevex.shast_nama.data.models.MainResponse
import info.alvevex.shast_nama.data.models.Post
import info.alvevex.shast_nama.data.models.Top
import info.alvevex.shast_nama.ui.base.ui.theme.cnamaTheme
import info.alvevex.shast_nama.ui.base.ui.theme.shapes
import info.alvevex.shast_nama.utils.replaceLinkToHttp

@Composable
fun MainScreen(
    navController: NavController,
    mainViewModel: MainViewModel
) {
    // observeAsState yields null until the LiveData first emits, so PostList must accept a null
    // response and show loading rows for it.
    PostList(response = mainViewModel.mainLiveData.observeAsState().value)
}

@Composable
fun PostList(response: MainResponse?) {
    Column(
        Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxSize()
            .fillMaxHeight()
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface),
        Arrangement.spacedBy(8.dp),
        Alignment.Start,
    ) {
        // The banner is drawn only when both the response and its top are non-null, and it has no
        // placeholder of its own.
        response?.top?.let { TopBar(it) }
        Text(
            text = stringResource(id = R.string.movies),
            modifier = Modifier.padding(12.dp),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.h6
        )
        // takeIf turns an empty list into null, so the elvis falls through to LoadingRow. For
        // example, posts = emptyList() shows ten blank cards, the same as a null response.
        // MovieRow's Unit result is non-null, so it never triggers the fallback.
        response?.movies?.posts?.takeIf { it.isNotEmpty() }?.let {
            MovieRow(it)
        } ?: LoadingRow()

        Text(
            text = stringResource(id = R.string.tv_series),
            modifier = Modifier.padding(12.dp),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.h6
        )

        // Series follow the same rule: a null or empty list shows the loading row.
        response?.series?.posts?.takeIf { it.isNotEmpty() }?.let {
            MovieRow(it)
        } ?: LoadingRow()
    }
}

@Composable
fun TopBar(top: Top) {
    Box(
        modifier = Modifier, contentAlignment = Alignment.TopStart
    ) {
        // A missing image or cover gives an empty URL rather than null.
        val imageUrl = top.image?.cover?.replaceLinkToHttp() ?: ""
        val imagePainter = rememberImagePainter(
            data = imageUrl,
            builder = {
            })
        Image(
            painter = imagePainter,
            contentDescription = top.title ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .height(250.dp),
            contentScale = ContentScale.Crop
        )
        // Box stacks its children, so the title sits over the top-left corner of the banner. Its
        // colors are swapped (onSurface background, surface text) so it contrasts with the
        // surface.
        Text(text = top.title ?: "", modifier = Modifier
            .background(MaterialTheme.colors.onSurface)
            .padding(8.dp),
            color = MaterialTheme.colors.surface
        )
    }
}

@Composable
private fun LoadingRow() {
    LazyRow(
        contentPadding = PaddingValues(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The count is fixed at ten, whatever number of posts later arrives.
        items(10) {
            LoadingCard()
        }
    }
}

@Composable
fun LoadingCard() {
    // The card is the same 172 by 258 dp as the poster image in PostItem, so the placeholders
    // roughly match the loaded row.
    Card(
        modifier = Modifier.size(172.dp, 258.dp),
        shape = shapes.medium,
        elevation = 8.dp,
        backgroundColor = MaterialTheme.colors.surface
    ) {

    }
}

@Composable
private fun MovieRow(list: List<Post>) {

    LazyRow(
        contentPadding = PaddingValues(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Items are addressed by index into list, with no stable keys.
        items(list.size) {
            PostItem(
                post = list[it]
            )
        }
    }
}

@Composable
fun PostItem(
    post: Post
) {
    val context = LocalContext.current
    Card(
        modifier = Modifier.clickable {
            Toast.makeText(
                context,
                post.title,
                Toast.LENGTH_SHORT
            ).show()
        },
        shape = shapes.medium,
        elevation = 8.dp,
        backgroundColor = MaterialTheme.colors.surface
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The URL is null when the post has no poster or no large variant; post.image itself
            // is read without a null check.
            val imageUrl = post.image.poster?.large?.replaceLinkToHttp()
            // While the image loads, the post_placeholder drawable is shown; the loaded image then
            // crossfades in.
            val imagePainter = rememberImagePainter(
                data = imageUrl,
                builder = {
                    crossfade(true)
                    placeholder(R.drawable.post_placeholder)
                    scale(Scale.FILL)
                })
            Image(
                painter = imagePainter,
                contentDescription = post.title ?: "",
                modifier = Modifier.size(172.dp, 258.dp)
            )

            Text(
                text = post.title ?: "",
                modifier = Modifier.padding(8.dp),
                color = MaterialTheme.colors.onSurface
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ScreenPreview() {
    cnamaTheme() {
    }
}

@Preview()
@Composable
fun previewMovieRow() {
    cnamaTheme() {
    }
}

@Preview(showBackground = true)
@Composable
fun previewLoadingCard() {
    // Only this preview draws content, a single loading card.
    cnamaTheme() {
        LoadingCard()
    }
}

@Preview(showBackground = true)
@Composable
fun previewCard() {
    cnamaTheme() {
    }
}
